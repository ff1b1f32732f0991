// Stand-in for a packed SavedStateRegistry lifecycle observer (obfuscated name K0.c_2).
package K0

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class c_2(@JvmField val registry: f_2, @JvmField val kind: Int) : LifecycleEventObserver {
    /** Saving state is allowed between ON_START and ON_STOP. */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            registry.c = true
        } else if (event == Lifecycle.Event.ON_STOP) {
            registry.c = false
        }
    }
}
