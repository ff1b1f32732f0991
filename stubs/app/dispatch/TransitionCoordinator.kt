// Stand-in for androidx.fragment's DefaultSpecialEffectsController (readable name app.dispatch.TransitionCoordinator).
package app.dispatch

import android.view.ViewGroup

class TransitionCoordinator(@JvmField val container: ViewGroup)
