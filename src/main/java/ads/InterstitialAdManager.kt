/*
 * Loads and shows interstitial ads per screen and holds at most one loaded ad for each
 * ScreenEventType in loadedAds. loadAd picks a unit id, either from adModelsByScreen or the string
 * resource default, and starts a request whose InterstitialLoadCallback fills the slot. showAd
 * attaches an InterstitialFullScreenCallback, which empties the slot again once the ad closes or
 * fails. Each screen therefore needs a new loadAd before its next show.
 */
package ads

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.melravel.antitheftalarm.donottouch.phonesecurity.admanager.data.AdModels
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import app.analytics.AnalyticsHolder as Logger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import events.ScreenEventType
import utils.ViewUtils

class InterstitialAdManager(val remoteConfig: RemoteConfig) : ViewModel() {
    var adPending = false
    var adModels: AdModels? = null

    /**
     * A null value and a missing key both mean no ad is ready, and either lets loadAd request
     * again.
     */
    val loadedAds = hashMapOf<ScreenEventType, InterstitialAd?>()
    val adModelsByScreen = linkedMapOf<ScreenEventType, AdModels?>()

    override fun onCleared() {
        super.onCleared()
        loadedAds.clear()
    }

    /** True once the remote config was fetched; a network that comes back then fetches nothing. */
    var isFetched = false

    /** A failed fetch keeps the default unit for every screen. */
    fun onFetchFailed() {
        Logger.log("Remote config fetch failed")
        reset()
    }

    fun reset() {
        adPending = false
        adModels = null
        // The keys stay in the map, and a null model makes loadAd use the default unit for that
        // screen.
        adModelsByScreen.forEach { (k, _) -> adModelsByScreen[k] = null }
    }

    fun loadAd(context: Context, screen: ScreenEventType, isPremium: Boolean) {
        if (isPremium){
            Logger.log("${screen.name} -> purchase user")
            return
        }
        if (!ViewUtils.isNetworkAvailable(context)) {
            Logger.log("No internet while ${screen.name} interstitial ad request")
            return
        }

        // An entry appears only when a load finishes, so a second call made before then sends
        // another request.
        if (loadedAds[screen] == null) {
            // Splash always uses the default unit id; other screens fall back to it
            val models = if (screen == ScreenEventType.SPLASH_SCREEN) AdModels(true, context.resources.getString(R.string.interstitial_ad_unit_id)) else adModelsByScreen[screen] ?: AdModels(true, context.resources.getString(R.string.interstitial_ad_unit_id))
            models.let {  m->
                if (m.isShow){
                    Logger.log("$screen -> $m")
                    val request = AdRequest.Builder()
                        .build()
                    InterstitialAd.load(
                        context,
                        m.adId,
                        request,
                        InterstitialLoadCallback(screen = screen, manager = this, context),
                    )
                }
            }

        }
    }

    fun showAd(
        activity: Activity,
        screen: ScreenEventType,
        adShowFullScreen: () -> Unit,
        adFailedToShow: () -> Unit,
    ) {
        loadedAds[screen]?.let {
            it.fullScreenContentCallback = InterstitialFullScreenCallback(
                screen,this,adShowFullScreen,adFailedToShow
            )
            // On a finishing or destroyed activity the ad stays in its slot and neither caller
            // lambda runs.
            if (!activity.isFinishing && !activity.isDestroyed) {
                it.show(activity)
            }
        } ?: run {
            // No ad is ready for this screen, so the caller goes straight to its failure path.
            adFailedToShow()
        }
    }


}
