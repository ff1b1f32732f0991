// Stand-in for a packed SavedState Recreator (obfuscated name K0.b_2).
package K0

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class b_2(@JvmField val owner: g_2) : LifecycleEventObserver {
    /** Runs once at ON_CREATE; this copy records no classes to recreate, so it only unregisters. */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_CREATE) {
            throw AssertionError("Next event must be ON_CREATE")
        }
        source.lifecycle.removeObserver(this)
    }
}
