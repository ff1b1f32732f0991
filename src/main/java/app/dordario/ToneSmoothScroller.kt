package app.dordario

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** Smooth scroller of the tone carousel (kind 0 is the only one used). */
class ToneSmoothScroller(context: Context, private val kind: Int) : LinearSmoothScroller(context)
