/*
 * Robolectric tests drive the PIN screen through its on-screen keypad in three flows: setting a
 * first PIN from the clap screen's switch, recovering from a mismatched confirmation, and changing
 * a stored PIN from the anti-pocket menu. The type helper clicks keys by their text and then
 * advances the clock past PinCodeScreen.CHECK_DELAY_MS. This makes the delayed check of a complete
 * entry run before anything is asserted. Each test then reads the outcome from four places: the
 * title, the error view, the stored PIN and the current navigation destination.
 */
package com.melravel.antitheftalarm.donottouch.phonesecurity.features.pincode

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.ScreensTestSupport
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.alarm.ClapScreenApp
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.alarm.ClapScreenApp.Companion.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PinCodeTest {

    /** Taps the keypad keys; a complete entry is checked a moment later. */
    private fun Activity.type(digits: String) {
        // Only TextView children of the keypad are candidates, and first picks the key whose text
        // is exactly the digit. A character with no matching key therefore throws
        // NoSuchElementException. The character '<' never reaches this lookup because it goes to
        // the delete key.
        val keys = findViewById<android.view.ViewGroup>(R.id.keypad).children.filterIsInstance<TextView>()
        digits.forEach { d -> if (d == '<') findViewById<View>(R.id.key_delete).performClick() else keys.first { it.text == d.toString() }.performClick() }
        // Without this wait the check queued after the last digit would not have run yet. The
        // title, error and stored PIN would still show the state from before the check.
        idle(PinCodeScreen.CHECK_DELAY_MS)
    }

    /**
     * Reads a TextView's current text as a String, so it can be compared with resource strings and
     * literals.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** A PIN entered and confirmed is stored and turns the PIN option on. */
    @Test
    fun setPin() {
        val host = ClapScreenApp()
        host.click(R.id.pin_code_switch) // no PIN stored yet: the switch opens the PIN screen
        assertEquals(R.id.pinCodeScreen, host.nav.currentDestination!!.id)
        // The first complete entry is not stored. It only moves the title to the confirm prompt,
        // which the next assertion checks.
        host.activity.type("1234")
        assertEquals(host.activity.getString(R.string.confirm_pin), host.activity.text(R.id.title_text))
        host.activity.type("1234")
        // The PIN reaches preferences only after the confirmation matches the first entry.
        assertEquals("1234", host.prefs.getPinCode())
        assertTrue(host.prefs.getBoolean("is_pin_code"))
        assertEquals(R.id.nav_clap_detection, host.nav.currentDestination!!.id)
    }

    /** A mismatched confirmation shows the error, hides it again and keeps the first entry. */
    @Test
    fun mismatchShowsErrorThenHidesIt() {
        val host = ClapScreenApp()
        // Opens the PIN screen through its settings route instead of the switch, and idle lets the
        // navigation settle before typing.
        host.nav.navigate(R.id.nav_set_pin_code_from_settings)
        idle()
        host.activity.type("1234")
        host.activity.type("9999")
        val error = host.activity.findViewById<TextView>(R.id.tv_pin_error)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("Pins do not match!", error.text.toString())
        assertEquals("", host.prefs.getPinCode())
        // Advancing exactly ERROR_SHOWN_MS runs the callback that hides the error again.
        idle(PinCodeScreen.ERROR_SHOWN_MS)
        assertEquals(View.INVISIBLE, error.visibility)
        // One more matching entry is enough to store the PIN. This shows the screen stayed on the
        // confirm step and kept 1234 from the first entry.
        host.activity.type("1234")
        assertEquals("1234", host.prefs.getPinCode())
    }

    /** With a PIN stored, the anti-pocket menu's link changes it: old (a wrong one is refused), new, confirm. */
    @Test
    fun changePin() {
        // commit writes synchronously, so the stored PIN exists before the screen opens. With a
        // PIN present, the flow starts at the old-PIN step.
        ScreensTestSupport.prefs.edit().putString("pin_code", "1234").commit()
        val activity = ScreensTestSupport.open(R.id.nav_anti_theft_detection).get()
        ScreensTestSupport.tap(activity, R.id.anti_pocket_menu)
        // The anti-pocket menu is a PopupWindow. Robolectric's latestPopupWindow exposes its
        // content so the settings entry inside it can be clicked.
        shadowOf(activity.application).latestPopupWindow.contentView.findViewById<View>(R.id.tv_popup_settings).performClick()
        idle()
        assertEquals(R.id.pinCodeScreen, ScreensTestSupport.nav(activity).currentDestination!!.id)
        assertEquals(activity.getString(R.string.enter_old_pin), activity.text(R.id.title_text))
        activity.type("0000")
        assertEquals("Incorrect old PIN", activity.text(R.id.tv_pin_error))
        idle(PinCodeScreen.ERROR_SHOWN_MS)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.tv_pin_error).visibility)
        // Trace of "129<34": 1, 2 and 9 are typed, delete removes the 9, then 3 and 4 are typed.
        // That gives 1234, which matches the stored PIN, so the title moves to the new-PIN step.
        activity.type("129<34")
        assertEquals(activity.getString(R.string.enter_new_pin), activity.text(R.id.title_text))
        activity.type("5678")
        activity.type("5670")
        assertEquals("New PINs do not match!", activity.text(R.id.tv_pin_error))
        // A mismatched confirmation leaves the old PIN in place.
        assertEquals("1234", ScreensTestSupport.prefs.getString("pin_code", null))
        // The retry is compared against the remembered 5678, so the new PIN does not have to be
        // typed twice again.
        activity.type("5678")
        assertEquals("5678", ScreensTestSupport.prefs.getString("pin_code", null))
        assertEquals("PIN changed successfully!", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.nav_anti_theft_detection, ScreensTestSupport.nav(activity).currentDestination!!.id)
    }
}
