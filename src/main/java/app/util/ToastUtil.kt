package app.util

import android.content.Context
import androidx.navigation.NavController

/** Navigation and app-info helpers the screens share. */
object ToastUtil {

    /** Navigates to [destinationId], a destination or an action of the graph. */
    fun show(navController: NavController, destinationId: Int) {
        navController.navigate(destinationId)
    }

    /** The installed version name. */
    fun versionInfo(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
