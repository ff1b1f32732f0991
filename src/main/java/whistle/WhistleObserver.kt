/*
 * One callable class serves two whistle-screen callbacks, picked by kind. For kind 1 the value
 * must be an Activity, or the cast throws.
 */
package whistle

import android.app.Activity
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.whistle.WhistleFindScreen
import events.ScreenEventType
import navigation.AlarmNavigator

/** 0 = back-press callback, 1 = with the host activity: show the back interstitial, then leave */
class WhistleObserver(private val screen: WhistleFindScreen, private val kind: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> screen.navigateBack()
            else -> {
                // The same leave action is passed for both callbacks, so the screen navigates up
                // whether the ad shows or fails.
                val leave = { AlarmNavigator.findNavController(screen).navigateUp(); Unit }
                screen.adViewModel.showAd(value as Activity, ScreenEventType.BACK_WHISTLE_DETECTION, leave, leave)
            }
        }
    }
}
