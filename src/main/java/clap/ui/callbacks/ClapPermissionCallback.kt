/*
 * Dispatches on kind: kind 0 shows the back-clap-detection ad over an Activity with
 * ClapDetectionCallback kinds 3 and 4 as follow-ups, and any other kind ignores its argument and
 * navigates back.
 */
package clap.ui.callbacks

import android.app.Activity
import events.ScreenEventType
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.clap.ClapToFindScreen

/** 0 = activity callback, 1 = back-press callback */
class ClapPermissionCallback(private val screen: ClapToFindScreen, private val kind: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                // Throws if value is not an Activity.
                val activity = value as Activity
                screen.adViewModel.showAd(activity, ScreenEventType.BACK_CLAP_DETECTION,
                    ClapDetectionCallback(screen, 3), ClapDetectionCallback(screen, 4))
            }
            else -> {
                screen.navigateBack()
            }
        }
    }
}
