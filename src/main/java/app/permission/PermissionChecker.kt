package app.permission

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

object PermissionChecker {

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    fun checkSelfPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)

    /** Starts [intent]'s service in the foreground (from API 26), where it shows its notification. */
    fun startService(context: Context, intent: Intent) {
        ContextCompat.startForegroundService(context, intent)
    }
}
