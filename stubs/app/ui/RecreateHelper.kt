// Stand-in for androidx.core's ActivityRecreator reflection cache (readable name app.ui.RecreateHelper).
package app.ui

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

object RecreateHelper {
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    private val activityThread: Class<*>? = runCatching { Class.forName("android.app.ActivityThread") }.getOrNull()

    /**
     * A missing field throws while this object loads, where the library catches it and keeps null.
     */
    @JvmField
    val mainThreadField: Field = Activity::class.java.getDeclaredField("mMainThread").apply { isAccessible = true }

    @JvmField
    val tokenField: Field = Activity::class.java.getDeclaredField("mToken").apply { isAccessible = true }

    @JvmField
    val stopActivityMethod: Method? = activityThread?.methods?.firstOrNull { it.name == "performStopActivity" && it.parameterTypes.size == 3 }

    @JvmField
    val stopActivityOldMethod: Method? = activityThread?.methods?.firstOrNull { it.name == "performStopActivity" && it.parameterTypes.size == 2 }

    @JvmField
    val relaunchMethod: Method? = activityThread?.methods?.firstOrNull { it.name == "requestRelaunchActivity" }
}
