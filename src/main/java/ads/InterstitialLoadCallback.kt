/*
 * Writes the result of one interstitial request into InterstitialAdManager.loadedAds under the
 * screen the request was made for.
 */
package ads

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.analytics.AnalyticsHolder as Logger
import events.ScreenEventType

class InterstitialLoadCallback(
    private val screen: ScreenEventType,
    private val manager: InterstitialAdManager,
    private val context: Context
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(interstitialAdErr: LoadAdError) {
        Logger.log("$screen -> Interstitial ad request onAdFailedToLoad")
        // Storing null keeps the slot empty, so the check in loadAd allows a later request.
        manager.loadedAds[screen] = null
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        manager.loadedAds[screen] = interstitialAd
    }

}
