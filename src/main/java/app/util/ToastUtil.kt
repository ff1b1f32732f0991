package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.navigation.NavController
import com.melravel.antitheftalarm.donottouch.phonesecurity.R

/** Navigation and app-info helpers the screens share. */
object ToastUtil {

    /** Navigates to [destinationId], a destination or an action of the graph. */
    fun navigate(navController: NavController, destinationId: Int) {
        navController.navigate(destinationId)
    }

    /** The installed version name. */
    fun versionInfo(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

    /** The version line the settings screen shows. */
    fun versionLine(context: Context): String = context.getString(R.string.version_text, versionInfo(context))

    /** Opens the privacy-policy page in a browser. */
    fun openPrivacyPolicy(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.privacy_policy_url)))
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /** Opens the system's page of this app (its permissions and notifications). */
    fun openSettingsPage(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
