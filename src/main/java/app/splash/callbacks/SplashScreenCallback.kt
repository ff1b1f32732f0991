package app.splash.callbacks

import android.app.Activity
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.splash.SplashScreen
import events.ScreenEventType
import utils.ViewUtils

/**
 * Kind 0 casts value to Boolean and kind 1 or above casts it to Activity. A value of the wrong type
 * throws ClassCastException.
 */
class SplashScreenCallback(private val screen: SplashScreen, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                ViewUtils.showInterstitialAd(screen, ConsentResultCallback(screen, value as Boolean))
            }
            else -> {
                screen.adViewModel.showAd(value as Activity, ScreenEventType.SPLASH_SCREEN, SplashShowCallback(screen, 0), SplashShowCallback(screen, 1))
            }
        }
    }
}
