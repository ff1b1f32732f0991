// Stand-in for a packed androidx.core AppOpsManagerCompat API 29 helper (obfuscated name I.k_2).
package I

import android.app.AppOpsManager
import android.content.Context

object k_2 {
    /** checkOpNoThrow */
    @JvmStatic
    fun a(appOps: AppOpsManager, op: String, uid: Int, packageName: String?): Int =
        appOps.checkOpNoThrow(op, uid, packageName)

    /** getOpPackageName */
    @JvmStatic
    fun b(context: Context): String? = context.opPackageName

    /** getSystemService */
    @JvmStatic
    fun c(context: Context): AppOpsManager = checkNotNull(context.getSystemService(AppOpsManager::class.java))
}
