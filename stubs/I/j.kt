// Stand-in for a packed androidx.core AppOpsManagerCompat API 23 helper (obfuscated name I.j).
package I

import android.app.AppOpsManager
import android.content.Context

object j {
    /** getSystemService */
    @JvmStatic
    fun <T : Any> a(context: Context, serviceClass: Class<T>): T = checkNotNull(context.getSystemService(serviceClass))

    /** noteProxyOpNoThrow */
    @JvmStatic
    fun c(appOps: AppOpsManager, op: String, proxiedPackageName: String): Int =
        appOps.noteProxyOpNoThrow(op, proxiedPackageName)

    /** permissionToOp */
    @JvmStatic
    fun d(permission: String): String? = AppOpsManager.permissionToOp(permission)
}
