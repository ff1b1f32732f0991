/*
 * Answers whether the device runs Android S or later, counting R-level preview builds whose
 * codename sorts at or after S. The initializer reads SDK extension versions only when SDK_INT is
 * at least 30.
 */
package app.compat

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

object SdkVersionChecks {

    /**
     * For example, SDK_INT 30 with codename S gives true, and with codename REL gives false.
     */
    @JvmStatic
    fun isAndroidSOrLater(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ||
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                Build.VERSION.CODENAME != "REL" &&
                "S" <= Build.VERSION.CODENAME.uppercase(Locale.ROOT))

    init {
        val sdkInt = Build.VERSION.SDK_INT
        // Below level 30 no extension version is read.
        if (sdkInt >= 30) SdkExtensions.getExtensionVersion(30)

        if (sdkInt >= 30) SdkExtensions.getExtensionVersion(31)

        if (sdkInt >= 30) SdkExtensions.getExtensionVersion(33)

        if (sdkInt >= 30) SdkExtensions.getExtensionVersion(1000000)
    }
}
