// Stand-in for the final state a fragment special-effects operation applies to the view (readable name app.dispatch.FragmentStateManager).
package app.dispatch

import android.view.View

fun interface FragmentStateManager {
    fun onComplete(view: View?)
}
