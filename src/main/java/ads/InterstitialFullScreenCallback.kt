/*
 * Clears the screen's slot in InterstitialAdManager once a shown interstitial closes or fails to
 * show, and passes the show and failure events on to the caller's lambdas.
 */
package ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import app.analytics.AnalyticsHolder as Logger
import events.ScreenEventType

class InterstitialFullScreenCallback(
    private val screen: ScreenEventType,
    private val manager: InterstitialAdManager,
    private val onShown: () -> Unit,
    private val onFailed: () -> Unit
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        Logger.log("$screen -> Interstitial  onAdDismissedFullScreenContent")
        // A dismissal only clears the slot. onShown already ran when the ad appeared, and nothing
        // reloads here.
        manager.loadedAds[screen] = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Logger.log("$screen -> Interstitial  onAdFailedToShowFullScreenContent")
        // The slot is cleared before onFailed runs, so the caller already sees no ad held.
        manager.loadedAds[screen] = null
        onFailed()
    }

    override fun onAdShowedFullScreenContent() {
        Logger.log("$screen -> Interstitial  onAdShowedFullScreenContent")
        onShown()
    }

}
