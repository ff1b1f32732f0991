/*
 * Robolectric tests of the home screen, the resultsScreen destination reached through
 * launchAtHome. They cover where each card leads, the premium icon offline and online, the
 * microphone and notification permission dialogs, double back to exit, and the one-time review
 * flag. Permissions are granted on the shadow application before a tap, and permission results are
 * delivered by calling onRequestPermissionsResult directly.
 */
package com.melravel.antitheftalarm.donottouch.phonesecurity.features.home

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.base.MainActivity
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.ScreensTestSupport.idle
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.ScreensTestSupport.launchAtHome
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.ScreensTestSupport.nav
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.ScreensTestSupport.online
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.ScreensTestSupport.prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    /**
     * Records the destination a click reaches, then pops it unless the click stayed on home, so
     * the next tap starts from home again. The result is null when there is no current
     * destination.
     */
    private fun tap(activity: MainActivity, id: Int): Int? {
        activity.findViewById<View>(id).performClick()
        val destination = nav(activity).currentDestination?.id
        if (destination != R.id.resultsScreen) nav(activity).popBackStack()
        idle(0)
        return destination
    }

    /** Each button opens its screen. */
    @Test
    fun buttonsOpenTheirScreens() {
        val activity = launchAtHome().get()
        assertEquals(R.id.resultsScreen, nav(activity).currentDestination?.id)
        // RECORD_AUDIO is granted so that the clap and whistle cards navigate at once instead of
        // showing the rationale dialog.
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val expected = mapOf(
            R.id.unplug_card to R.id.nav_unplug_detection,
            R.id.battery_card to R.id.nav_battery_detection,
            R.id.anti_pocket_card to R.id.nav_anti_theft_detection,
            R.id.motion_card to R.id.nav_motion_detection,
            R.id.password_card to R.id.nav_password_protection,
            R.id.clap_card to R.id.nav_clap_detection,
            R.id.whistle_card to R.id.nav_whistle_detection,
            R.id.settings_icon to R.id.settingScreen
        )
        // Each pair is tapped from home in turn and compared with the destination reached.
        expected.forEach { (button, destination) -> assertEquals(destination, tap(activity, button)) }
    }

    /** The premium icon shows for an unpaid user and opens the premium screen only when online. */
    @Test
    fun premiumOpensOnlyOnline() {
        val activity = launchAtHome().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.premium_icon).visibility)
        // Offline from launchAtHome, the tap leaves home in place; after online it is expected to
        // open adsScreen.
        assertEquals(R.id.resultsScreen, tap(activity, R.id.premium_icon))
        online()
        assertEquals(R.id.adsScreen, tap(activity, R.id.premium_icon))
    }

    /** Notifications already allowed, so the mic request is the only one out. */
    private fun launchHomeNotificationsAllowed(): MainActivity {
        // Granted before launch, so home has no notification request to make.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return launchAtHome().get()
    }

    /** Without the mic permission: rationale dialog; allow → request; granted → clap screen. */
    @Test
    fun micDialogAllowThenGrantOpensClap() {
        val activity = launchHomeNotificationsAllowed()
        activity.findViewById<View>(R.id.clap_card).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAllow).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        // The rationale's Allow is expected to request RECORD_AUDIO alone.
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions.single())
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // No idle runs here, so the test expects the navigation to finish inside the result
        // callback.
        assertEquals(R.id.nav_clap_detection, nav(activity).currentDestination?.id)
    }

    /** Denied mic request → the info dialog, home stays. */
    @Test
    fun micDeniedShowsInfoDialog() {
        val activity = launchHomeNotificationsAllowed()
        activity.findViewById<View>(R.id.whistle_card).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAllow).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val info = ShadowDialog.getLatestDialog()
        assertTrue(info.isShowing)
        assertEquals(activity.getString(R.string.ok_lets_go_capitalized), info.findViewById<TextView>(R.id.tvTitle).text)
        assertEquals(R.id.resultsScreen, nav(activity).currentDestination?.id)
    }

    /** API 33+: POST_NOTIFICATIONS is asked when home opens; a denial shows the info dialog. */
    @Test
    fun notificationPermissionAskedAndDenialExplained() {
        val activity = launchAtHome().get()
        // Nothing is granted here, so home is expected to have asked for POST_NOTIFICATIONS on
        // opening.
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(activity.getString(R.string.ok_lets_go_capitalized), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvTitle).text)
    }

    /** Back twice within 2 s finishes; a second press after 2 s only warns again. */
    @Test
    fun doubleBackFinishesOnlyWithinTwoSeconds() {
        val activity = launchAtHome().get()
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(activity.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast())
        // Advancing the clock 3 s takes the next press past the 2 s window, so it only warns
        // again. The press right after it falls within the window and finishes the activity.
        idle(3)
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /** The review is asked once, after home has been paused; the flag is stored. */
    @Test
    fun reviewAskedOnceAfterAPause() {
        val controller = launchAtHome()
        // The flag is unset just after launch; a pause followed by a resume is expected to store
        // it.
        assertFalse(prefs.getBoolean("in_app_review", false))
        controller.pause().resume()
        assertTrue(prefs.getBoolean("in_app_review", false))
    }
}
