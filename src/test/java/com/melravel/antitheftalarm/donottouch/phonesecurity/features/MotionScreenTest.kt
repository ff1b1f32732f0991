package com.melravel.antitheftalarm.donottouch.phonesecurity.features

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import app.main.FeatureType
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.base.MainActivity
import com.melravel.antitheftalarm.donottouch.phonesecurity.service.AntiTheftService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J8: the motion screen as the app opens it from its nav graph. */
@RunWith(RobolectricTestRunner::class)
class MotionScreenTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs: SharedPreferences get() = app.getSharedPreferences("anti_theft_preferences", Context.MODE_PRIVATE)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun nav(activity: AppCompatActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** Starts MainActivity and navigates to [destination], as the app does. */
    private fun open(destination: Int): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nav(activity).navigate(destination)
        idle()
        shadowOf(app).clearStartedServices()
        return activity
    }

    private fun tap(activity: AppCompatActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    private fun text(activity: AppCompatActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun answerDialog(buttonId: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(buttonId).performClick()
        idle()
    }

    @Test
    fun motionSwitchStoresKeyAndStartsServiceWithFeature() {
        val activity = open(R.id.nav_motion_detection)
        assertEquals(app.getString(R.string.inactive), text(activity, R.id.status_text))

        tap(activity, R.id.status_icon)
        assertTrue(prefs.getBoolean("is_motion_detection", false))
        val intent = shadowOf(app).nextStartedService
        assertEquals(AntiTheftService::class.java.name, intent.component!!.className)
        assertEquals(FeatureType.MOTION, intent.getSerializableExtra("extra_feature"))
        assertTrue(intent.getBooleanExtra("is_feature_enable", false))
        assertEquals(app.getString(R.string.active), text(activity, R.id.status_text))

        tap(activity, R.id.vibration_switch)
        tap(activity, R.id.flashlight_switch)
        assertTrue(prefs.getBoolean("is_motion_vibration", false))
        assertTrue(prefs.getBoolean("is_motion_flashlight", false))

        tap(activity, R.id.status_icon)
        assertFalse(prefs.getBoolean("is_motion_detection", true))
        assertFalse(shadowOf(app).nextStartedService.getBooleanExtra("is_feature_enable", true))

        tap(activity, R.id.select_tone_view)
        assertEquals(R.id.discoverFragment, nav(activity).currentDestination!!.id)
    }

    @Test
    fun motionDelayPinAndBack() {
        val activity = open(R.id.nav_motion_detection)
        tap(activity, R.id.delay_view)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDelay15s).performClick()
        answerDialog(R.id.applyButton)
        assertEquals(15000L, prefs.getLong("alarm_delay", 0))
        assertEquals(app.getString(R.string.delay_15s), text(activity, R.id.delay_time))

        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.anti_pocket_menu).visibility)
        tap(activity, R.id.pin_code_switch)
        assertFalse(prefs.getBoolean("is_pin_code", false))
        assertEquals(R.id.pinCodeScreen, nav(activity).currentDestination!!.id)

        nav(activity).navigate(R.id.nav_motion_detection)
        idle()
        // No back interstitial is loaded (no fill), so back leaves at once.
        tap(activity, R.id.motion_back)
        assertEquals(R.id.pinCodeScreen, nav(activity).currentDestination!!.id)
    }
}
