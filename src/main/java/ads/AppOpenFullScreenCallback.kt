/*
 * Handles the end of an app open ad shown by AppOpenAdManager. A dismissal and a failed show both
 * clear the held ad and the showing flag, but only a dismissal starts the next load, using the
 * activity the ad was shown on.
 */
package ads

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import app.analytics.AnalyticsHolder

class AppOpenFullScreenCallback(
    private val manager: AppOpenAdManager,
    private val activity: Activity
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        AnalyticsHolder.tag("OpenAppAd")
        AnalyticsHolder.log("Ad dismissed")
        manager.appOpenAd = null
        manager.isShowing = false
        manager.loadAppOpenAd(activity)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AnalyticsHolder.tag("OpenAppAd")
        AnalyticsHolder.log("Ad failed to show: $adError")
        manager.appOpenAd = null
        manager.isShowing = false
    }

    override fun onAdShowedFullScreenContent() {
        AnalyticsHolder.tag("OpenAppAd")
        AnalyticsHolder.log("Ad shown")
    }
}
