/*
 * Keeps one app open ad loaded and shows it when the whole process returns to the foreground.
 * Activity callbacks record the latest activity, and the process lifecycle supplies the foreground
 * event. AppOpenLoadCallback fills appOpenAd and loadTime, and AppOpenFullScreenCallback clears
 * the ad and isShowing after the ad closes or fails. Only a dismissal starts the next load.
 * isLoading and isShowing keep loads and shows from overlapping.
 */
package ads

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.android.billingclient.api.ProxyBillingActivity
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.melravel.antitheftalarm.donottouch.phonesecurity.admanager.data.AdModels
import com.melravel.antitheftalarm.donottouch.phonesecurity.base.MainActivity
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import androidx.core.app.ActivityCompat.requireViewById
import app.util.PreferencesWrapper
import app.analytics.AnalyticsHolder
import navigation.NavViews
import utils.ViewUtils
import java.util.Date
import kotlin.collections.setOf
import kotlin.collections.listOf

/**
 * adModel supplies the unit id and the remote on/off switch, and prefsHelper supplies the consent
 * and purchase flags that are checked before each load.
 */
@SuppressLint("StaticFieldLeak")
class AppOpenAdManager(
    context: Application,
    val adModel: AdModels?,
    val prefsHelper: PreferencesWrapper
) : Application.ActivityLifecycleCallbacks, LifecycleObserver {

    // Ad logic: load + show
    var appOpenAd: AppOpenAd? = null
    /**
     * This is the last activity to pass through start, resume, pause, stop or state saving, and it
     * is the screen the ad is shown over. Creation and destruction leave it unchanged.
     */
    var currentActivity: Activity? = null
    /**
     * Set before AppOpenAd.load and cleared by AppOpenLoadCallback on either outcome.
     */
    var isLoading = false
    /**
     * Stays true from the moment a show is scheduled until the ad is dismissed or fails to show.
     */
    var isShowing = false
    var loadTime: Long = 0

    /**
     * Only the first instance registers, through the shared flag. A later instance gets no
     * lifecycle events, so its currentActivity stays null and it shows nothing by itself.
     */
    init {
        if (!observersRegistered) {
            context.registerActivityLifecycleCallbacks(this)
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            observersRegistered = true
            AnalyticsHolder.tag("OpenAppAd")
            AnalyticsHolder.log("Observers registered")
        } else {
            AnalyticsHolder.tag("OpenAppAd")
            AnalyticsHolder.log("Observers already registered, skipping")
        }
    }
    companion object {

        /**
         * loadAppOpenAd only logs this flag; it blocks only the show step in onAppForegrounded.
         */
        var isPremium = false
        var observersRegistered = false
    }

    /**
     * An ad counts as fresh for 3,600,000 × 4 = 14,400,000 ms, which is four hours, after
     * loadTime. An ad loaded at time t goes stale at t + 14,400,000, and the next load replaces
     * it.
     */
    fun isAdAvailable(): Boolean {
        return appOpenAd != null && (Date().time - loadTime < 3600000 * 4)
    }

    fun loadAppOpenAd(context: Context) {
        AnalyticsHolder.tag("OpenAppAd")
        AnalyticsHolder.log("fun loadAppOpenAd $isPremium")
        // Any one of these skips the load: no network, no stored consent, a stored purchase, a
        // load in flight, a still fresh ad, or a remote model that is missing, switched off or has
        // an empty id.
        if (!ViewUtils.isNetworkAvailable(context) ||
            !prefsHelper.preferences.getBoolean("consent_form", false) ||
            prefsHelper.preferences.getBoolean("billing_purchase_user", false) || isLoading || isAdAvailable() || adModel == null || !adModel.isShow || adModel.adId.isEmpty()) {
            AnalyticsHolder.tag("OpenAppAd")
            AnalyticsHolder.log("Ad load skipped due to condition: net=${ViewUtils.isNetworkAvailable(context)} consent=${prefsHelper.preferences.getBoolean("consent_form", false)} premium=$isPremium loading=$isLoading available=${isAdAvailable()} remote=${adModel != null && adModel.isShow && adModel.adId.isNotEmpty()}")
            return
        }
        // Reached with a held ad only when it is older than four hours; that expired ad is
        // dropped and a new load starts.
        if (appOpenAd != null) {
            AnalyticsHolder.tag("OpenAppAd")
            AnalyticsHolder.log("loadAppOpenAd: held ad expired")
            appOpenAd = null
        }
        if (isLoading) {
            return
        }

        AnalyticsHolder.tag("OpenAppAd")
        AnalyticsHolder.log("ad requested")

        // Set before the call so that a second call made before the callback arrives is turned
        // away by the guard above.
        isLoading = true
        AppOpenAd.load(
            context,
            adModel.adId,
            AdRequest.Builder().build(),
            AppOpenLoadCallback(context, this)
        )
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * Fires when the first activity starts after all activities were stopped, not on each switch
     * between screens.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        AnalyticsHolder.tag("OpenAppAd")
        AnalyticsHolder.log("onAppForegrounded adModel=$adModel  openApp=$appOpenAd currentActivity=$currentActivity")
        // If no activity has been recorded yet, nothing happens, not even a load.
        currentActivity?.let { activity ->
            if (isShowing || !isAdAvailable()) {
                AnalyticsHolder.tag("OpenAppAd")
                AnalyticsHolder.log("Ad show skipped. Showing=$isShowing, Available=${isAdAvailable()}")
                // An ad that is still showing is not reloaded; only a missing or stale ad starts a
                // load.
                if (!isAdAvailable()) {
                    loadAppOpenAd(activity)
                }
                return
            }
            val excludedActivities = listOf(
                AdActivity::class,
                ProxyBillingActivity::class,
                PlayCoreDialogWrapperActivity::class
            )

            if (excludedActivities.any { it.isInstance(activity) }) {
                AnalyticsHolder.tag("OpenAppAd")
                AnalyticsHolder.log("Ad not shown in excluded activity: ${activity.javaClass.simpleName}")
                return
            }

            if (activity is MainActivity) {
                // Nav host view of the main activity
                val hostView: View = if (Build.VERSION.SDK_INT >= 28) {
                    requireViewById<View>(activity, R.id.nav_host_fragment)
                } else {
                    activity.findViewById<View>(R.id.nav_host_fragment)
                        ?: throw IllegalArgumentException("ID does not reference a View inside this Activity")
                }
                // Walks from the host view through NavViews.parentView and takes the first
                // non-null NavViews.navController result. If none is found, it throws instead of
                // showing.
                val navController = generateSequence(hostView, NavViews.parentView)
                    .mapNotNull(NavViews.navController)
                    .firstOrNull()
                    ?: throw IllegalStateException("Activity $activity does not have a NavController set on 2131296733")
                // This is null when the graph has no current destination, and a null passes the
                // exclusion check below.
                val currentFragmentId = navController.currentDestination?.id

                // Destinations on which the app open ad is not shown
                if (setOf(
                        R.id.adsScreen,
                        2131296959,
                        R.id.getStartedFragment
                    ).contains(currentFragmentId)) {
                    AnalyticsHolder.tag("OpenAppAd")
                    AnalyticsHolder.log("Ad not shown in excluded fragment: id=$currentFragmentId")
                    return
                }
            }

            if (isPremium) {
                AnalyticsHolder.tag("OpenAppAd")
                AnalyticsHolder.log("Ad not shown for premium user")
                return
            }
            // The callback keeps this activity and uses it as the context for the reload after a
            // dismissal.
            appOpenAd?.fullScreenContentCallback = AppOpenFullScreenCallback(this, activity)
            isShowing = true
            AnalyticsHolder.tag("OpenAppAd")
            AnalyticsHolder.log("Showing ad: ${appOpenAd} on activity: $activity")
            // The show runs 500 ms later on the main thread and reads appOpenAd at that moment.
            Handler(Looper.getMainLooper()).postDelayed({ appOpenAd?.show(activity) }, 500)
        }
    }


}
