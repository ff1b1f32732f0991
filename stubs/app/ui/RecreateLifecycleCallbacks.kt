// Stand-in for androidx.core's ActivityRecreator lifecycle check callbacks (readable name app.ui.RecreateLifecycleCallbacks).
package app.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Only forgets destroyed activities; the library also notes starts and queues stops.
 */
class RecreateLifecycleCallbacks(@JvmField var activity: Activity?) : Application.ActivityLifecycleCallbacks {
    override fun onActivityDestroyed(destroyed: Activity) {
        if (destroyed === activity) activity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
