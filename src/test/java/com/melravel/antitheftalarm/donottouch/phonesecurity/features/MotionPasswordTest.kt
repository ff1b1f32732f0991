/*
 * Robolectric tests that drive the motion-detection and wrong-password screens of MainActivity
 * through ScreensTestSupport. Each test opens a screen, taps views, then checks three things: keys
 * in anti_theft_preferences, the service intents recorded by the shadow application and the nav
 * destination. The password tests follow the permission chain in order: a rationale dialog, the
 * CAMERA request, a second dialog, then the device-admin activity result. Only after all of these
 * is the wrong-password flag stored and IntruderService started. The intruder-photo tests write
 * files into the app's external files directory before the list opens, and they poll the
 * RecyclerView because the list is filled off the main thread.
 */
package com.melravel.antitheftalarm.donottouch.phonesecurity.features

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.main.FeatureType
import base.ProtectionFeature
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.ScreensTestSupport.assertToggleSent
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.ScreensTestSupport.idle
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.ScreensTestSupport.nav
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.ScreensTestSupport.open
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.ScreensTestSupport.prefs
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.ScreensTestSupport.tap
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.ScreensTestSupport.text
import com.melravel.antitheftalarm.donottouch.phonesecurity.service.IntruderService
import com.melravel.antitheftalarm.donottouch.phonesecurity.service.reciver.MyDeviceAdminReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Motion detection, wrong password (permissions and switches) and the intruder photos. */
@RunWith(RobolectricTestRunner::class)
class MotionPasswordTest {

    /**
     * The Robolectric application, used for strings, permission grants, the device policy shadow
     * and the external files directory.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Clicks a button in the most recently shown dialog, then runs the main looper so the click's
     * posted work finishes before the caller asserts. It needs a dialog to be showing with that
     * button id, or the call throws.
     */
    private fun answerDialog(buttonId: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(buttonId).performClick()
        idle()
    }

    @Test
    fun motionSwitchStoresKeyAndStartsServiceWithFeature() {
        val activity = open(R.id.nav_motion_detection).get()
        assertEquals(app.getString(R.string.inactive), text(activity, R.id.status_text))

        // The status icon is the on/off switch. One tap is expected to store true, send a MOTION
        // toggle to AntiTheftService and change the status text from inactive to active.
        tap(activity, R.id.status_icon)
        assertTrue(prefs.getBoolean("is_motion_detection", false))
        // assertToggleSent consumes the next started service, so each toggle is checked right
        // after the tap that caused it.
        assertToggleSent(FeatureType.MOTION, true)
        assertEquals(app.getString(R.string.active), text(activity, R.id.status_text))

        // These two switches are checked only through their own stored keys.
        tap(activity, R.id.vibration_switch)
        tap(activity, R.id.flashlight_switch)
        assertTrue(prefs.getBoolean("is_motion_vibration", false))
        assertTrue(prefs.getBoolean("is_motion_flashlight", false))

        // The off state is read with default true, so a missing key also fails the check.
        tap(activity, R.id.status_icon)
        assertFalse(prefs.getBoolean("is_motion_detection", true))
        assertToggleSent(FeatureType.MOTION, false)

        // The tone row is expected to lead to the discover destination.
        tap(activity, R.id.select_tone_view)
        assertEquals(R.id.discoverFragment, nav(activity).currentDestination!!.id)
    }

    @Test
    fun motionDelayPinAndBack() {
        val activity = open(R.id.nav_motion_detection).get()
        tap(activity, R.id.delay_view)
        // The delay choice and Apply are clicked in the same dialog. Afterwards 15 s is expected
        // both as 15000 ms under alarm_delay and as the delay_15s label.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDelay15s).performClick()
        answerDialog(R.id.applyButton)
        assertEquals(15000L, prefs.getLong("alarm_delay", 0))
        assertEquals(app.getString(R.string.delay_15s), text(activity, R.id.delay_time))

        // No PIN is stored in this test, so the menu icon is expected to stay INVISIBLE. For the
        // same reason the PIN switch stores nothing and goes to the PIN set-up screen instead.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.anti_pocket_menu).visibility)
        tap(activity, R.id.pin_code_switch)
        assertFalse(prefs.getBoolean("is_pin_code", false))
        assertEquals(R.id.pinCodeScreen, nav(activity).currentDestination!!.id)

        // Navigating forward to the motion screen leaves pinCodeScreen below it on the back stack,
        // which is where back is expected to land.
        nav(activity).navigate(R.id.nav_motion_detection)
        idle()
        // No back interstitial is loaded (no fill), so back leaves at once.
        tap(activity, R.id.motion_back)
        assertEquals(R.id.pinCodeScreen, nav(activity).currentDestination!!.id)
    }

    @Test
    fun passwordSwitchAsksCameraThenDeviceAdminThenStartsIntruderService() {
        val activity = open(R.id.nav_password_protection).get()

        // The first tap shows a rationale dialog, and allowing it is expected to request CAMERA
        // alone.
        tap(activity, R.id.status_icon)
        answerDialog(R.id.tvAllow)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())

        // Camera granted: the device-admin request follows its own dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The permission is granted on the shadow application before the result callback is called
        // by hand, so a later permission check agrees with the result array.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        answerDialog(R.id.tvAllow)
        // Robolectric records startActivityForResult calls. The recorded intent must ask to add
        // MyDeviceAdminReceiver as device admin.
        val adminRequest = shadowOf(activity).nextStartedActivityForResult
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, adminRequest.intent.action)
        val admin = ComponentName(app, MyDeviceAdminReceiver::class.java)
        assertEquals(admin, adminRequest.intent.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN))
        // The flag stays unset until the admin result arrives.
        assertFalse(prefs.getBoolean("is_wrong_password_detection", false))

        // The admin is made active in the DevicePolicyManager shadow before RESULT_OK is
        // delivered, so the screen finds both the permission and the admin in place.
        shadowOf(app.getSystemService(DevicePolicyManager::class.java)).setActiveAdmin(admin)
        shadowOf(activity).receiveResult(adminRequest.intent, Activity.RESULT_OK, null)
        idle()
        assertTrue(prefs.getBoolean("is_wrong_password_detection", false))
        // IntruderService is expected to start with PASSWORD_DETECTION under password_protections
        // and with password_enable true.
        val service = shadowOf(app).nextStartedService
        assertEquals(IntruderService::class.java.name, service.component!!.className)
        assertEquals(ProtectionFeature.PASSWORD_DETECTION, service.getSerializableExtra("password_protections"))
        assertTrue(service.getBooleanExtra("password_enable", false))
        assertEquals(app.getString(R.string.active), text(activity, R.id.status_text))

        // With both granted the switch turns it off at once.
        tap(activity, R.id.status_icon)
        // Both reads default to true, so only a stored or sent false passes.
        assertFalse(prefs.getBoolean("is_wrong_password_detection", true))
        assertFalse(shadowOf(app).nextStartedService.getBooleanExtra("password_enable", true))
    }

    @Test
    fun passwordCameraDeniedShowsInfoAndChangesNothing() {
        val activity = open(R.id.nav_password_protection).get()
        tap(activity, R.id.status_icon)
        answerDialog(R.id.tvAllow)
        val request = shadowOf(activity).lastRequestedPermission
        // No grant is set and the result says denied. The screen is expected to show the info
        // dialog, store no key at all (checked with contains) and start no service.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        val info = ShadowDialog.getLatestDialog()
        assertTrue(info.isShowing)
        assertEquals(app.getString(R.string.ok_lets_go_capitalized), info.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertFalse(prefs.contains("is_wrong_password_detection"))
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun passwordRowsStoreTheirKeysAndOpenTheirScreens() {
        val activity = open(R.id.nav_password_protection).get()
        // Each switch row toggles its own key, and a second tap on the intruder switch sets it
        // back to false.
        tap(activity, R.id.intruder_switch)
        tap(activity, R.id.vibration_switch)
        tap(activity, R.id.flashlight_switch)
        assertTrue(prefs.getBoolean("is_wrong_password_intruder", false))
        assertTrue(prefs.getBoolean("is_wrong_password_vibration", false))
        assertTrue(prefs.getBoolean("is_wrong_password_flashlight", false))
        tap(activity, R.id.intruder_switch)
        assertFalse(prefs.getBoolean("is_wrong_password_intruder", true))

        // protection_view is expected to open talviTecScreen, the intruder photo screen. Back
        // returns to the password screen so that the tone row can be tapped there.
        tap(activity, R.id.protection_view)
        assertEquals(R.id.talviTecScreen, nav(activity).currentDestination!!.id)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        tap(activity, R.id.select_tone_view)
        assertEquals(R.id.discoverFragment, nav(activity).currentDestination!!.id)
    }

    /**
     * Writes a three-byte file and sets its modified time in milliseconds, which the list is
     * expected to sort by, newest first.
     */
    private fun photo(name: String, modified: Long) =
        File(app.getExternalFilesDir(null), name).apply { writeBytes(byteArrayOf(1, 2, 3)); setLastModified(modified) }

    /** Waits for the photo list, which RecordingsViewModel reads off the main thread. */
    private fun list(activity: AppCompatActivity, count: Int): RecyclerView {
        // Polls up to 100 rounds, each running the main looper and then sleeping 20 ms, until the
        // adapter holds count items. On a match it measures and lays out the list at 1080 by 1920,
        // because a RecyclerView has view holders for row to find only after layout. If the count
        // is never reached it throws with the last count seen.
        val list = activity.findViewById<RecyclerView>(R.id.intruder_list)
        repeat(100) {
            idle()
            if (list.adapter!!.itemCount == count) {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
                return list
            }
            Thread.sleep(20)
        }
        throw AssertionError("expected $count photos, got ${list.adapter!!.itemCount}")
    }

    /**
     * Throws on !! when the position has no laid-out view holder, so it is used only on a list
     * returned by list.
     */
    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * A row counts as selected when its intruder_check view is VISIBLE.
     */
    private fun checkShown(list: RecyclerView, position: Int) =
        row(list, position).findViewById<View>(R.id.intruder_check).visibility == View.VISIBLE

    @Test
    fun intruderPhotosSelectAndDelete() {
        val activity = open(R.id.nav_password_protection).get()
        // The first visit waits for zero rows. The later visit then shows that the folder is read
        // again each time the screen opens.
        tap(activity, R.id.protection_view)
        list(activity, 0)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // Saved while the app runs: listed, newest first, the next time the list opens.
        val older = photo("captured_1000.jpg", 1_000_000L)
        val newer = photo("captured_2000.jpg", 2_000_000L)
        // notes.txt is the newest file, yet the list is expected to hold two rows, so this
        // non-photo file is left out.
        photo("notes.txt", 3_000_000L)
        tap(activity, R.id.protection_view)
        var list = list(activity, 2)

        // Long-press selects the newest photo and enters selection mode; a tap adds the other.
        row(list, 0).performLongClick()
        // The title switching to selected marks selection mode.
        idle()
        assertEquals(app.getString(R.string.selected), text(activity, R.id.intruder_screen_title))
        // The list is fetched again after each change so that rebound rows are laid out before
        // they are read.
        list = list(activity, 2)
        assertTrue(checkShown(list, 0))
        assertFalse(checkShown(list, 1))
        // Tapping row 1 adds the older photo, then tapping row 0 drops the newer one, leaving only
        // the older photo selected.
        row(list, 1).performClick()
        list = list(activity, 2)
        row(list, 0).performClick()
        list = list(activity, 2)
        assertFalse(checkShown(list, 0))
        assertTrue(checkShown(list, 1))

        // Delete is expected to remove only the selected file from disk, leave one row and end
        // selection mode, so the title returns to intruder.
        tap(activity, R.id.intruder_delete)
        list(activity, 1)
        assertFalse(older.exists())
        assertTrue(newer.exists())
        assertEquals(app.getString(R.string.intruder), text(activity, R.id.intruder_screen_title))
    }

    @Test
    fun intruderSelectAllTogglesAndBackLeavesSelectionFirst() {
        // The files exist before the screen opens, so the first load already lists both.
        photo("captured_1.jpg", 1_000_000L)
        photo("captured_2.jpg", 2_000_000L)
        val activity = open(R.id.nav_password_protection).get()
        tap(activity, R.id.protection_view)
        var list = list(activity, 2)

        row(list, 0).performLongClick()
        idle()
        // The first tap on select-all selects both rows. The second clears them and ends selection
        // mode, as the title shows.
        tap(activity, R.id.intruder_select_all)
        list = list(activity, 2)
        assertTrue(checkShown(list, 0) && checkShown(list, 1))
        tap(activity, R.id.intruder_select_all)
        assertEquals(app.getString(R.string.intruder), text(activity, R.id.intruder_screen_title))

        // Back first leaves the selection, then the screen.
        list = list(activity, 2)
        row(list, 1).performLongClick()
        idle()
        // The first back only ends selection: the destination stays talviTecScreen while the title
        // resets.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.talviTecScreen, nav(activity).currentDestination!!.id)
        assertEquals(app.getString(R.string.intruder), text(activity, R.id.intruder_screen_title))
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.nav_password_protection, nav(activity).currentDestination!!.id)
        // Nothing was deleted along the way, so both files remain.
        assertEquals(2, app.getExternalFilesDir(null)!!.listFiles()!!.size)
    }
}
