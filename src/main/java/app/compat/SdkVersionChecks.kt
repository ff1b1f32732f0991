package app.compat

import android.os.Build
import java.util.Locale

object SdkVersionChecks {

    @JvmStatic
    fun isAndroidSOrLater(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ||
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                Build.VERSION.CODENAME != "REL" &&
                "S" <= Build.VERSION.CODENAME.uppercase(Locale.ROOT))

    init {
        val sdkInt = Build.VERSION.SDK_INT
        val registry = SdkLevelRegistry.registry
        // Below level 30 nothing is registered.
        if (sdkInt >= 30) registry.register(30)

        if (sdkInt >= 30) registry.register(31)

        if (sdkInt >= 30) registry.register(33)

        if (sdkInt >= 30) registry.register(1000000)
    }
}
