/*
 * Robolectric tests that start MainActivity with the active network faked as online. They then
 * drive billing, the premium screen, interstitial and app-open ads, and the remote-config fetch
 * through the app's own objects. Each test builds its own activity through start(), which runs
 * setup and drains the main looper. Before that, the @Before resets the app-open observer flag and
 * marks the network online. Background work is awaited by polling loops with wall-clock deadlines,
 * so a slow run fails on an assertion rather than hanging.
 */
package com.melravel.antitheftalarm.donottouch.phonesecurity.billing

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import org.robolectric.RuntimeEnvironment
import ads.AppOpenAdManager
import app.main.NetworkCallbackAdapter
import app.store.BillingViewModel
import app.store.ProductDetailsHandler
import app.util.PreferencesWrapper
import com.google.android.gms.ads.appopen.AppOpenAd
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.admanager.data.AdModels
import com.melravel.antitheftalarm.donottouch.phonesecurity.base.MainActivity
import events.ScreenEventType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Start, premium screen, ads and remote config as the app joins them. */
@RunWith(RobolectricTestRunner::class)
class BillingAdsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)
    private val prefs = PreferencesWrapper(context).preferences

    @Before
    fun online() {
        // Resets a flag that outlives a single test, so a value set earlier does not carry into
        // this one.
        AppOpenAdManager.observersRegistered = false
        // Gives the active network the internet capability, so code that checks
        // NET_CAPABILITY_INTERNET sees the device online.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * setup runs create, start, resume and visible; idle then runs the main-thread work those
     * steps posted.
     */
    private fun start(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    /**
     * Runs only tasks already due on the paused main looper; delayed tasks need idleFor.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Activity-scoped, so repeated calls for one activity return the same BillingViewModel.
     */
    private fun billing(activity: MainActivity) = ViewModelProvider(activity)[BillingViewModel::class.java]

    @Test
    fun startShowsSplashConnectsBillingAndWatchesTheNetwork() {
        val controller = start()
        val activity = controller.get()
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        assertEquals(R.id.getStartedFragment, navController.currentDestination?.id)
        // No Play Store here: the connection attempt ends unavailable, the client stays unpaid.
        val manager = billing(activity).billingManager
        assertEquals(0, manager.billingClient!!.a)
        assertTrue(shadowOf(connectivity).networkCallbacks.any { it is NetworkCallbackAdapter })

        // Destroying the activity must release both: the manager drops its client and the
        // connectivity callback list empties.
        controller.destroy()
        assertNull(manager.billingClient)
        assertTrue(shadowOf(connectivity).networkCallbacks.isEmpty())
    }

    @Test
    fun premiumScreenWithoutProductsStaysUnpaid() {
        val activity = start().get()
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        navController.navigate(R.id.adsScreen)
        idle()
        // Lookups go through the continue button's root view, so they cover the whole window.
        val root = activity.findViewById<android.view.View>(R.id.premium_continue).rootView
        assertEquals(
            context.getString(R.string.premium_price_unavailable),
            root.findViewById<android.widget.TextView>(R.id.price_yearly).text.toString()
        )
        // Without products, both plans fail the same way: each continue shows "Product not exist"
        // and no premium flag is stored.
        root.findViewById<android.view.View>(R.id.plan_lifetime).performClick()
        root.findViewById<android.view.View>(R.id.premium_continue).performClick()
        idle()
        assertEquals("Product not exist", ShadowToast.getTextOfLatestToast())
        root.findViewById<android.view.View>(R.id.plan_monthly).performClick()
        root.findViewById<android.view.View>(R.id.premium_continue).performClick()
        idle()
        assertEquals("Product not exist", ShadowToast.getTextOfLatestToast())
        assertFalse(prefs.getBoolean("billing_purchase_user", false))
        assertFalse(billing(activity).isPremium())

        // Terms dialog: its OK lies within the screen, and only it closes the dialog.
        root.findViewById<android.view.View>(R.id.premium_terms).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        val ok = dialog.findViewById<android.view.View>(R.id.terms_ok)!!
        // getLocationOnScreen fills x and y. The OK's bottom edge, y plus height, must not pass
        // the display height.
        val okAt = IntArray(2).also { ok.getLocationOnScreen(it) }
        assertTrue(okAt[1] + ok.height <= context.resources.displayMetrics.heightPixels)
        ok.performClick()
        assertFalse(dialog.isShowing)

        // Back closes the screen.
        activity.onBackPressedDispatcher.onBackPressed()
        // Back pops the premium screen, leaving the get-started screen current again.
        idle()
        assertEquals(R.id.getStartedFragment, navController.currentDestination?.id)
    }

    @Test
    fun ownedPurchasesAreRestoredOnlyWhenPurchased() {
        val activity = start().get()
        val manager = billing(activity).billingManager
        // Only the state number and the token vary between test purchases; each token names the
        // case its state is meant to be.
        fun purchase(state: Int, token: String) = Purchase(
            """{"productId":"antitheft_annual_sub","purchaseState":$state,"purchaseToken":"$token","acknowledged":true}""",
            "signature"
        )
        val result = w1.m_2.result(BillingResponseCode.OK, "")
        ProductDetailsHandler(manager, 2).onQueryPurchasesResponse(result, mutableListOf(purchase(0, "paid"), purchase(4, "pending")))
        // The handling is awaited by polling acknowledgedPurchases for up to five seconds of wall
        // time, without running the main looper.
        val deadline = System.currentTimeMillis() + 5000
        while (manager.acknowledgedPurchases.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // Only the purchase in state 0 may be recorded; the other must be skipped.
        assertEquals(listOf("paid"), manager.acknowledgedPurchases.map { it.purchaseToken })

        // A purchase the billing flow reports is handled too (here already acknowledged: recorded).
        manager.purchaseUpdateListener.onPurchasesUpdated(result, mutableListOf(purchase(0, "bought")))
        // Waits for a second entry; the new token must follow the restored one.
        val updateDeadline = System.currentTimeMillis() + 5000
        while (manager.acknowledgedPurchases.size < 2 && System.currentTimeMillis() < updateDeadline) Thread.sleep(20)
        assertEquals(listOf("paid", "bought"), manager.acknowledgedPurchases.map { it.purchaseToken })
    }

    /** A sandbox of its own, as a new process: androidx.startup and ProcessLifecycleOwner are singletons that stay bound to the first application a shared sandbox made. */
    @Test
    @Config(instrumentedPackages = ["androidx.startup"])
    fun adsAnswerNoFillAndNoneLoadForPremium() {
        val controller = start()
        val activity = controller.get()
        // Interstitial: no fill, the screen goes on through the failure callback.
        val ads = activity.adViewModel
        ads.loadAd(activity, ScreenEventType.HOME_SCREEN, false)
        idle()
        // With no fill, the load leaves no entry under the screen's key.
        assertNull(ads.loadedAds[ScreenEventType.HOME_SCREEN])
        var wentOn = false
        // The fourth argument is the path taken without an ad. It must run synchronously, so that
        // wentOn is already true at the assert.
        ads.showAd(activity, ScreenEventType.HOME_SCREEN, {}, { wentOn = true })
        assertTrue(wentOn)

        // App-open ad on return to the foreground: requested, no fill, the app goes on.
        prefs.edit().putBoolean("consent_form", true).commit()
        // The consent flag is committed synchronously before this manager is built. The manager,
        // made by hand with its own ad models, replaces the activity's, so the lifecycle steps
        // below drive this instance.
        val appOpen = AppOpenAdManager(activity.application, AdModels(true, "app-open-unit"), PreferencesWrapper(activity))
        activity.appOpenAdManager = appOpen
        // Sends the app to the background and back: pause and stop, then a second of looper time.
        // The log is then cleared so only this return's messages count, before restart and resume.
        fun backgroundAndBack() {
            controller.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            ShadowLog.clear()
            controller.restart().resume()
            idle()
        }
        backgroundAndBack()
        // The OpenAppAd tag's messages show the request and its failure. Afterwards no load is
        // pending and no ad is held.
        val logs = ShadowLog.getLogsForTag("OpenAppAd").map { it.msg }
        assertTrue(logs.contains("ad requested"))
        assertTrue(logs.contains("openApp ad failed to load"))
        assertFalse(appOpen.isLoading)
        assertNull(appOpen.appOpenAd)
        // The navigation host is still shown after the failed ad.
        assertTrue(activity.findViewById<android.view.View>(R.id.nav_host_fragment).isShown)

        // A held ad older than four hours is dropped and a new one requested.
        appOpen.appOpenAd = object : AppOpenAd() { override fun show(activity: android.app.Activity) {} }
        // The stub ad shows nothing and its load time is five hours back, older than the four-hour
        // limit this case expects.
        appOpen.loadTime = System.currentTimeMillis() - Duration.ofHours(5).toMillis()
        backgroundAndBack()
        assertTrue(ShadowLog.getLogsForTag("OpenAppAd").any { it.msg == "ad requested" })
        assertNull(appOpen.appOpenAd)

        // Premium user: nothing is requested.
        prefs.edit().putBoolean("billing_purchase_user", true).commit()
        // With the premium flag set, the foreground callback still logs but requests nothing.
        // Interstitial loads also leave no entry, even for a new screen.
        backgroundAndBack()
        assertTrue(ShadowLog.getLogsForTag("OpenAppAd").any { it.msg.startsWith("onAppForegrounded") })
        assertFalse(ShadowLog.getLogsForTag("OpenAppAd").any { it.msg == "ad requested" })
        ads.loadAd(activity, ScreenEventType.BACK_CLAP_DETECTION, true)
        assertFalse(ads.loadedAds.containsKey(ScreenEventType.BACK_CLAP_DETECTION))
    }

    @Test
    fun firstNetworkFetchesRemoteConfigOnceAndTheFailurePathRuns() {
        val activity = start().get()
        // Takes the app's registered callback and calls onAvailable directly, as a network
        // appearing would.
        val callback = shadowOf(connectivity).networkCallbacks.first { it is NetworkCallbackAdapter }
        callback.onAvailable(ShadowNetwork.newInstance(1))
        // Polls for up to twenty seconds, idling the looper each time, until the fetch completion
        // sets appOpenAdManager.
        val deadline = System.currentTimeMillis() + 20000
        while (activity.appOpenAdManager == null && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(50)
        }
        // The completion ran (it starts the app-open ad manager) on a failed fetch.
        assertNotNull(activity.appOpenAdManager)
        val remoteConfig = activity.adViewModel.remoteConfig
        // The fetch settings hold a one-hour minimum interval: 3600 seconds is 60 times 60.
        assertEquals(3600L, remoteConfig.info.configSettings.minimumFetchIntervalInSeconds)
        assertFalse(activity.adViewModel.isFetched)
        assertTrue(activity.adViewModel.adModelsByScreen.values.all { it == null })

        // Once fetched, a network that comes back fetches nothing.
        activity.adViewModel.isFetched = true
        activity.appOpenAdManager = null
        callback.onAvailable(ShadowNetwork.newInstance(2))
        // A fixed wait of about one second, twenty idles 50 ms apart, before checking that nothing
        // ran.
        repeat(20) { idle(); Thread.sleep(50) }
        assertNull(activity.appOpenAdManager)
    }
}
