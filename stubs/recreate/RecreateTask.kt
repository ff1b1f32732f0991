// Stand-in for androidx.core's ActivityRecreator posted tasks (readable name recreate.RecreateTask; kind 6 token check, 7 unregister).
package recreate

import android.app.Application
import app.ui.RecreateLifecycleCallbacks

class RecreateTask(private val kind: Int, private val first: Any, private val second: Any) : Runnable {
    override fun run() {
        when (kind) {
            6 -> (first as RecreateLifecycleCallbacks).activity = null
            else -> (first as Application).unregisterActivityLifecycleCallbacks(second as RecreateLifecycleCallbacks)
        }
    }
}
