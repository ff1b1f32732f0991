/*
 * Delivers the result of the request started by AppOpenAdManager.loadAppOpenAd and clears its
 * loading flag in both outcomes.
 */
package ads

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import app.analytics.AnalyticsHolder
import java.util.Date

class AppOpenLoadCallback(
    private val context: Context,
    private val manager: AppOpenAdManager
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AnalyticsHolder.tag("OpenAppAd")
        AnalyticsHolder.log("openApp ad failed to load")
        // Nothing retries here; the next foreground finds no ad and requests one again.
        manager.isLoading = false
    }

    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        AnalyticsHolder.tag("OpenAppAd")
        AnalyticsHolder.log("openApp ad loaded")
        manager.appOpenAd = appOpenAd
        manager.isLoading = false
        // Starts the four-hour freshness window that isAdAvailable checks.
        manager.loadTime = Date().time
    }
}
