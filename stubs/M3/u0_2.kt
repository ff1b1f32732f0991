// Stand-in for the packed class merged under M3.u0_2 (ContextCompat permission and service calls).
package M3

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

open class u0_2 {
    companion object {
        /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
        @JvmStatic
        fun a(context: Context, permission: String): Int =
            ContextCompat.checkSelfPermission(context, permission)

        @JvmStatic
        fun u(context: Context, intent: Intent) {
            ContextCompat.startForegroundService(context, intent)
        }
    }
}
