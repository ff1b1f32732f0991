/*
 * Routes taps on the home screen's feature tiles by kind. Kinds 0, 1, 4, 5 and 6 log a feature
 * event plus the shared "detection" screen, then navigate straight to that feature. Kind 7 and
 * every unmatched kind log the same way but go through checkAudioPermission for the clap or
 * whistle screens. Kinds 2 and 3 open the premium and settings pages through ToastUtil.navigate
 * and send no analytics.
 */
package home.ui.callbacks

import android.view.View
import app.analytics.AnalyticsHolder
import navigation.AlarmNavigator
import app.util.ToastUtil
import utils.ViewUtils
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.home.HomeScreen

class HomeItemClickListener(
    private val screen: HomeScreen,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Analytics is sent before navigating, so the event is already logged even if the
                // navigation call throws.
                val analytics = AnalyticsHolder.instance
                analytics.sendAnalytics("unplug_detection")
                analytics.sendScreen("detection")
                screen.navigateToDestination(R.id.nav_unplug_detection)
            }
            1 -> {
                val analytics = AnalyticsHolder.instance
                analytics.sendAnalytics("battery_detection")
                analytics.sendScreen("detection")
                screen.navigateToDestination(R.id.nav_battery_detection)
            }
            2 -> {
                // Without a network connection the click does nothing.
                screen.context?.let { ctx ->
                    if (ViewUtils.isNetworkAvailable(ctx)) {
                        ToastUtil.navigate(AlarmNavigator.findNavController(screen), R.id.action_home_to_premium)
                    }
                }
            }
            // Unlike kind 2, this one needs no network check.
            3 -> {
                ToastUtil.navigate(AlarmNavigator.findNavController(screen), R.id.action_home_to_settings)
            }
            4 -> {
                val analytics = AnalyticsHolder.instance
                analytics.sendAnalytics("anti_detection")
                analytics.sendScreen("detection")
                screen.navigateToDestination(R.id.nav_anti_theft_detection)
            }
            5 -> {
                val analytics = AnalyticsHolder.instance
                analytics.sendAnalytics("motion_detection")
                analytics.sendScreen("detection")
                screen.navigateToDestination(R.id.nav_motion_detection)
            }
            6 -> {
                val analytics = AnalyticsHolder.instance
                analytics.sendAnalytics("password_detection")
                analytics.sendScreen("detection")
                screen.navigateToDestination(R.id.nav_password_protection)
            }
            7 -> {
                val analytics = AnalyticsHolder.instance
                analytics.sendAnalytics("clap_detection")
                analytics.sendScreen("detection")
                // The clap screen goes through checkAudioPermission with its destination id
                // instead of navigating directly.
                screen.checkAudioPermission(R.id.nav_clap_detection)
            }
            else -> {
                // This branch is reached by kind 8 and by any value outside 0 to 7, including
                // negatives.
                val analytics = AnalyticsHolder.instance
                analytics.sendAnalytics("whistle_detection")
                analytics.sendScreen("detection")
                screen.checkAudioPermission(R.id.nav_whistle_detection)
            }
        }
    }
}
