/*
 * Records the consent outcome when the splash screen's consent flow returns: it clears
 * consentGatherStarted, stores the choice under "consent_form", loads the splash ad when a context
 * exists, then starts the countdown.
 */
package app.splash.callbacks

import android.app.Activity
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.splash.SplashScreen
import events.ScreenEventType

class ConsentResultCallback(private val screen: SplashScreen, private val consented: Boolean) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val activity = value as Activity
        screen.consentGatherStarted = false
        screen.preferencesViewModel.putBoolean("consent_form", consented)
        val context = screen.context
        if (context != null) {
            screen.adViewModel.loadAd(context, ScreenEventType.SPLASH_SCREEN, screen.permissionViewModel.isPremium())
        }
        // The 12000 countdown starts even when the context was null and no ad load was requested.
        screen.countDownTimer = SplashCountDownTimer(screen, 12000).start()
    }
}
