/*
 * Robolectric tests for the clap, whistle, unplug, battery and anti-pocket screens, each opened on
 * MainActivity's nav graph through ScreensTestSupport.open. Each test taps views and checks keys
 * in anti_theft_preferences, the next AntiTheftService intent read by assertToggleSent, and the
 * text shown or the nav destination. Some tests store values before a screen opens, to check what
 * it shows from them. Robolectric's overlay setting is switched to drive the anti-pocket
 * permission path.
 */
package com.melravel.antitheftalarm.donottouch.phonesecurity.features

import android.app.Application
import android.provider.Settings
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.main.FeatureType
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.ScreensTestSupport.idle
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.ScreensTestSupport.nav
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.ScreensTestSupport.open
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.ScreensTestSupport.prefs
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.ScreensTestSupport.tap
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.ScreensTestSupport.text
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.ScreensTestSupport.assertToggleSent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

/** The pill screens as the app opens them from its nav graph. */
@RunWith(RobolectricTestRunner::class)
class PillScreensTest {

    /**
     * The Robolectric application, used for string lookups and the shadow that records started
     * services and popup windows.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun clapSwitchesStoreTheirKeysAndToggleDetection() {
        val activity = open(R.id.nav_clap_detection).get()
        // Status texts differ per screen: clap shows off and then what_this_do, while whistle and
        // battery show turnOn when on.
        assertEquals(app.getString(R.string.off), text(activity, R.id.status_text))

        tap(activity, R.id.status_icon)
        assertTrue(prefs.getBoolean("is_clap_detection", false))
        assertToggleSent(FeatureType.CLAP, true)
        assertEquals(app.getString(R.string.what_this_do), text(activity, R.id.status_text))

        tap(activity, R.id.vibration_switch)
        tap(activity, R.id.flashlight_switch)
        assertTrue(prefs.getBoolean("is_clap_vibration", false))
        assertTrue(prefs.getBoolean("is_clap_flashlight", false))

        tap(activity, R.id.status_icon)
        // Read with default true, so a missing key fails as well.
        assertFalse(prefs.getBoolean("is_clap_detection", true))
        assertToggleSent(FeatureType.CLAP, false)

        tap(activity, R.id.select_tone_view)
        assertEquals(R.id.discoverFragment, nav(activity).currentDestination!!.id)
    }

    @Test
    fun whistleSwitchesStoreTheirKeysAndBackLeaves() {
        val activity = open(R.id.nav_whistle_detection).get()
        tap(activity, R.id.status_icon)
        assertTrue(prefs.getBoolean("is_whistle_detection", false))
        assertToggleSent(FeatureType.WHISTLE, true)
        assertEquals(app.getString(R.string.turnOn), text(activity, R.id.status_text))

        tap(activity, R.id.vibration_switch)
        assertTrue(prefs.getBoolean("is_whistle_vibration", false))

        // No interstitial is loaded (the ads stand-in has no fill), so back leaves at once.
        tap(activity, R.id.whistle_back)
        // Only leaving the whistle screen is checked, not which destination follows.
        assertNotEquals(R.id.nav_whistle_detection, nav(activity).currentDestination!!.id)
    }

    @Test
    fun unplugSwitchAndDelayDialog() {
        val activity = open(R.id.nav_unplug_detection).get()
        tap(activity, R.id.status_icon)
        assertTrue(prefs.getBoolean("is_unplug_charge_detection", false))
        assertToggleSent(FeatureType.CHARGER_UNPLUG, true)

        tap(activity, R.id.delay_view)
        // The dialog is kept in a local so that both clicks go to the same dialog, and the looper
        // runs once after Apply. Ten seconds is expected as 10000 ms and as the delay_10s label.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btnDelay10s).performClick()
        dialog.findViewById<View>(R.id.applyButton).performClick()
        idle()
        assertEquals(10000L, prefs.getLong("alarm_delay", 0))
        assertEquals(app.getString(R.string.delay_10s), text(activity, R.id.delay_time))
    }

    @Test
    fun batteryShowsStoredStateAndTogglesDetection() {
        // commit writes synchronously, so the screen reads these values on its first render:
        // detection on, tone name Dog, and 5000 ms shown as delay_5s.
        prefs.edit().putBoolean("is_battery_full_detection", true).putString("selected_tone_name", "Dog")
            .putLong("alarm_delay", 5000L).commit()
        val activity = open(R.id.nav_battery_detection).get()
        assertEquals(app.getString(R.string.turnOn), text(activity, R.id.status_text))
        assertEquals("Dog", text(activity, R.id.tone_name))
        assertEquals(app.getString(R.string.delay_5s), text(activity, R.id.delay_time))

        // Since the stored state is on, the first tap turns it off and sends false.
        tap(activity, R.id.status_icon)
        assertFalse(prefs.getBoolean("is_battery_full_detection", true))
        assertToggleSent(FeatureType.BATTERY_FULL, false)

        tap(activity, R.id.flashlight_switch)
        assertTrue(prefs.getBoolean("is_battery_full_flashlight", false))

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertNotEquals(R.id.nav_battery_detection, nav(activity).currentDestination!!.id)
    }

    @Test
    fun antiPocketWithOverlayPermissionTogglesAndShowsMenu() {
        // Overlay permission is granted and a PIN is stored up front. The status tap therefore
        // toggles at once, and the menu icon is expected to be VISIBLE.
        ShadowSettings.setCanDrawOverlays(true)
        prefs.edit().putString("pin_code", "1234").commit()
        val activity = open(R.id.nav_anti_theft_detection).get()

        tap(activity, R.id.status_icon)
        assertTrue(prefs.getBoolean("is_anti_pocket_detection", false))
        assertToggleSent(FeatureType.ANTI_POCKET, true)
        tap(activity, R.id.vibration_switch)
        assertTrue(prefs.getBoolean("is_anti_pocket_vibration", false))

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.anti_pocket_menu).visibility)
        tap(activity, R.id.anti_pocket_menu)
        // The menu opens a PopupWindow, found through the shadow application.
        assertTrue(shadowOf(app).latestPopupWindow.isShowing)
    }

    @Test
    fun antiPocketWithoutOverlayPermissionAsksFirst() {
        ShadowSettings.setCanDrawOverlays(false)
        // The controller is kept so that the activity can be paused and resumed later.
        val controller = open(R.id.nav_anti_theft_detection)
        val activity = controller.get()

        // Deny: nothing is stored and no detection starts.
        tap(activity, R.id.status_icon)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDeny).performClick()
        idle()
        assertFalse(prefs.contains("is_anti_pocket_detection"))
        assertNull(shadowOf(app).nextStartedService)

        // Allow: the system overlay setting opens; once granted, back on the screen, detection starts.
        tap(activity, R.id.status_icon)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAllow).performClick()
        idle()
        // Allow is expected to open the system overlay settings. Granting the permission and then
        // pausing and resuming act as the user's return, after which detection is stored and the
        // toggle sent.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivity.action)
        ShadowSettings.setCanDrawOverlays(true)
        controller.pause().resume()
        idle()
        assertTrue(prefs.getBoolean("is_anti_pocket_detection", false))
        assertToggleSent(FeatureType.ANTI_POCKET, true)
    }

    @Test
    fun pinSwitchNeedsAStoredPinAndMenuChangesIt() {
        // Each open builds a new MainActivity, so every screen below reads the preferences as they
        // stand at that moment.
        val activity = open(R.id.nav_battery_detection).get()
        // Without a PIN the switch leads to the PIN set-up and stores nothing.
        tap(activity, R.id.pin_code_switch)
        assertFalse(prefs.getBoolean("is_pin_code", false))
        assertEquals(R.id.pinCodeScreen, nav(activity).currentDestination!!.id)

        prefs.edit().putString("pin_code", "1234").commit()
        val second = open(R.id.nav_unplug_detection).get()
        tap(second, R.id.pin_code_switch)
        // With a PIN stored, the switch stores is_pin_code true instead of leaving the screen.
        assertTrue(prefs.getBoolean("is_pin_code", false))

        // With a PIN the battery screen's menu shows and opens the PIN screen to change it.
        val third = open(R.id.nav_battery_detection).get()
        // The same battery screen that hid nothing useful before now shows its menu, because a PIN
        // exists.
        assertEquals(View.VISIBLE, third.findViewById<View>(R.id.anti_pocket_menu).visibility)
        tap(third, R.id.anti_pocket_menu)
        assertEquals(R.id.pinCodeScreen, nav(third).currentDestination!!.id)
    }
}
