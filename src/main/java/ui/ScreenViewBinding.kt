package ui

import androidx.viewbinding.ViewBinding

/** A screen's view binding, as the screens' createBinding build it from the looked-up views. */
interface ScreenViewBinding : ViewBinding
