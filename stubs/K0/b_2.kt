// Stand-in for a packed SavedState Recreator (obfuscated name K0.b_2).
package K0

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class b_2 private constructor(@JvmField val owner: g_2?, private val context: Context?, private val kind: Int) : LifecycleEventObserver {
    constructor(owner: g_2) : this(owner, null, 0)

    /** Kind 4: Hilt's fragment-context clean-up, which drops the wrapper's inflater when the fragment is destroyed. */
    constructor(context: Context, kind: Int) : this(null, context, kind)

    /** Runs once at ON_CREATE; this copy records no classes to recreate, so it only unregisters. */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (kind == 4) {
            if (event == Lifecycle.Event.ON_DESTROY) (context as? m5.j)?.a = null
            return
        }
        if (event != Lifecycle.Event.ON_CREATE) {
            throw AssertionError("Next event must be ON_CREATE")
        }
        source.lifecycle.removeObserver(this)
    }
}
