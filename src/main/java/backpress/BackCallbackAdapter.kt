/*
 * Adapts one of three target shapes to the platform back callback, picking the call by kind.
 */
package backpress

import android.window.OnBackInvokedCallback
import backhandler.ComponentBackHandler

class BackCallbackAdapter(
    val target: Any,
    val kind: Int,
) : OnBackInvokedCallback {
    // kind selects how the wrapped target is invoked
    override fun onBackInvoked() {
        // A target whose type does not match kind fails with a ClassCastException at the cast.
        when (kind) {
            0 -> (target as () -> Unit).invoke()
            1 -> (target as ComponentBackHandler).onBackInvoked()
            else -> (target as Runnable).run()
        }
    }
}
