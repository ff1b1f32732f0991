/*
 * Robolectric tests cover the settings screen, reached from the home screen through the settings
 * icon. openSettings performs that launch, tap and navigation check, and both tests start with it.
 * startedBy clicks a row and pops Robolectric's queue of started activities. Each call therefore
 * consumes exactly one recorded intent, in click order. The first test walks every row in turn on
 * one activity, and the second drives the rating dialog.
 */
package com.melravel.antitheftalarm.donottouch.phonesecurity.features.setting

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import android.widget.SeekBar
import android.widget.TextView
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.base.MainActivity
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.ScreensTestSupport.idle
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.ScreensTestSupport.launchAtHome
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.ScreensTestSupport.nav
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.ScreensTestSupport.prefs
import com.melravel.antitheftalarm.donottouch.phonesecurity.service.reciver.MyDeviceAdminReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingScreenTest {

    private fun openSettings(): MainActivity {
        val activity = launchAtHome().get()
        activity.findViewById<View>(R.id.settings_icon).performClick()
        // The destination is checked only after idling, so that work queued by the click has had a
        // chance to run.
        idle(0)
        assertEquals(R.id.settingScreen, nav(activity).currentDestination?.id)
        return activity
    }

    private fun startedBy(activity: MainActivity, row: Int): Intent {
        activity.findViewById<View>(row).performClick()
        // nextStartedActivity removes and returns the oldest unread start. If a row starts
        // nothing, the test fails here or when the caller reads from the result.
        return shadowOf(activity).nextStartedActivity
    }

    /** Sensitivity, smart mode, version, the mail/share/link intents, uninstall and back. */
    @Test
    fun settingsRowsDoTheirWork() {
        val activity = openSettings()
        // The assertion relies on the seek bar listener firing for a programmatic progress change
        // and writing motion_sensitivity.
        activity.findViewById<SeekBar>(R.id.sensitivity_seek_bar).progress = 80
        assertEquals(80, prefs.getInt("motion_sensitivity", 0))

        activity.findViewById<View>(R.id.smart_mode_switch).performClick()
        assertTrue(prefs.getBoolean("smart_mode", false))
        assertEquals("Version 1.0", activity.findViewById<TextView>(R.id.version_text).text)

        // Feedback and share are wrapped in a chooser, so the real intent is read from its
        // EXTRA_INTENT extra.
        val mail = startedBy(activity, R.id.feedback_row).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("message/rfc822", mail.type)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("App version: 1.0"))
        val share = startedBy(activity, R.id.share_row).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", share.type)
        assertEquals(Intent.ACTION_VIEW, startedBy(activity, R.id.privacy_row).action)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, startedBy(activity, R.id.permissions_row).action)

        val dpm = activity.getSystemService(DevicePolicyManager::class.java)
        val admin = ComponentName(activity, MyDeviceAdminReceiver::class.java)
        shadowOf(dpm).setActiveAdmin(admin)
        val uninstall = startedBy(activity, R.id.uninstall_row)
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        // A package: URI on ACTION_DELETE asks the system to uninstall exactly this app.
        assertEquals("package:" + activity.packageName, uninstall.dataString)
        assertFalse(dpm.isAdminActive(admin))

        activity.findViewById<View>(R.id.setting_back).performClick()
        // Back returns to resultsScreen, the destination launchAtHome opens.
        assertEquals(R.id.resultsScreen, nav(activity).currentDestination?.id)
    }

    /** The rating dialog: no stars disable the button, 1-3 say submit, 4-5 open the store page. */
    @Test
    fun ratingDialogStarsAndSubmit() {
        val activity = openSettings()
        activity.findViewById<View>(R.id.rate_row).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val stars = dialog.findViewById<RatingBar>(R.id.rating_bar)
        val button = dialog.findViewById<Button>(R.id.rating_button)
        // Setting the rating in code fires the bar's change listener, which drives the button's
        // enabled state and label.
        stars.rating = 0f
        assertFalse(button.isEnabled)
        stars.rating = 2f
        assertEquals(activity.getString(R.string.save_button), button.text)
        stars.rating = 5f
        assertTrue(button.isEnabled)
        assertEquals(activity.getString(R.string.notification_button_share), button.text)
        button.performClick()
        assertFalse(dialog.isShowing)
        assertEquals("market://details?id=" + activity.packageName, shadowOf(activity).nextStartedActivity.dataString)
    }
}
