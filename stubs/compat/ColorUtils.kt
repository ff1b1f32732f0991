// Stand-in for the packed ContextCompat (readable name compat.ColorUtils; getSystemService, getColor).
package compat

import android.content.Context
import androidx.core.content.ContextCompat

object ColorUtils {
    @JvmStatic
    fun <T : Any> getSystemService(context: Context, serviceClass: Class<T>): T =
        ContextCompat.getSystemService(context, serviceClass) ?: throw IllegalStateException("No ${serviceClass.name}")

    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
