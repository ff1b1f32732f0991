/*
 * Shared helpers for the feature screen tests. They open or launch MainActivity under Robolectric,
 * tap views, read stored preferences and shown text, set the network state the app sees, and check
 * the service intents the app started. Most helpers end by idling the main looper, so work posted
 * by clicks and navigation is done before the caller asserts. open clears the services started
 * during start-up, so assertToggleSent, which consumes the next started service, sees only starts
 * caused by the test.
 */
package com.melravel.antitheftalarm.donottouch.phonesecurity.features

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import app.main.FeatureType
import androidx.navigation.Navigation
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.base.MainActivity
import com.melravel.antitheftalarm.donottouch.phonesecurity.service.AntiTheftService
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

/** Starting the app the way its users do, and reading what it stored. */
object ScreensTestSupport {

    /**
     * A getter rather than a stored value, so each read uses the application of the running test;
     * Robolectric gives each test a fresh application.
     */
    val prefs: SharedPreferences
        get() = RuntimeEnvironment.getApplication()
            .getSharedPreferences("anti_theft_preferences", Context.MODE_PRIVATE)

    private val connectivity: ConnectivityManager
        get() = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)

    /**
     * With no active network info, the app sees no connection.
     */
    fun offline() = shadowOf(connectivity).setActiveNetworkInfo(null)

    fun online() {
        // Sets a connected Wi-Fi NetworkInfo and INTERNET capabilities for the active network, so
        // both the older NetworkInfo checks and the NetworkCapabilities checks report a
        // connection.
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * Runs the main-looper tasks due within the given seconds, moving the clock forward; with 0 it
     * runs only what is already due.
     */
    fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * setup takes the activity through create, start, resume and visible.
     */
    fun launch(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle(0) }

    fun nav(activity: Activity): NavController = Navigation.findNavController(activity, R.id.nav_host_fragment)

    /** Starts MainActivity and navigates to [destination], as the home buttons do; the services started on the way are forgotten. */
    fun open(destination: Int): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also {
            nav(it.get()).navigate(destination)
            idle()
            // Services started by start-up and navigation are dropped here so that they are not
            // read as the test's first toggle.
            shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices()
        }

    fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The next service started is AntiTheftService, told to turn [feature] on or off. */
    fun assertToggleSent(feature: FeatureType, enabled: Boolean) {
        // nextStartedService removes the intent it returns, so successive calls read successive
        // starts. If nothing was started, the component!! access throws.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(AntiTheftService::class.java.name, intent.component!!.className)
        assertEquals(feature, intent.getSerializableExtra("extra_feature"))
        // The default is the opposite of the expected value, so a missing extra fails in both
        // cases.
        assertEquals(enabled, intent.getBooleanExtra("is_feature_enable", !enabled))
    }

    /** Offline, get started already tapped: the splash's 3 s wait ends on the home screen. */
    fun launchAtHome(): ActivityController<MainActivity> {
        // Offline and with get_started already stored, the app should skip the screens that need
        // those. Idling 4 s then passes the splash's 3 s wait.
        offline()
        prefs.edit().putBoolean("get_started", true).commit()
        return launch().also { idle(4) }
    }
}
