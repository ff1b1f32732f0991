// Stand-in for androidx.core BuildCompat's SDK-extension lookup (readable name app.compat.SdkLevelRegistry).
package app.compat

import android.os.Build
import android.os.ext.SdkExtensions

class SdkLevelRegistry {
    /** The extension version of the given SDK level, 0 below API 30 (no extensions there). */
    fun register(sdk: Int): Int =
        if (Build.VERSION.SDK_INT >= 30) SdkExtensions.getExtensionVersion(sdk) else 0

    companion object {
        @JvmField
        val registry = SdkLevelRegistry()
    }
}
