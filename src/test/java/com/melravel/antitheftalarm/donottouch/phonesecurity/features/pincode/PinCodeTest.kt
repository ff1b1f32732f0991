package com.melravel.antitheftalarm.donottouch.phonesecurity.features.pincode

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.alarm.ClapScreenApp
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.alarm.ClapScreenApp.Companion.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PinCodeTest {

    /** Taps the keypad keys; a complete entry is checked a moment later. */
    private fun ClapScreenApp.type(digits: String) {
        val keys = activity.findViewById<android.view.ViewGroup>(R.id.keypad).children.filterIsInstance<TextView>()
        digits.forEach { d -> if (d == '<') click(R.id.key_delete) else keys.first { it.text == d.toString() }.performClick() }
        idle(PinCodeScreen.CHECK_DELAY_MS)
    }

    private fun ClapScreenApp.text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** J13: a PIN entered and confirmed is stored and turns the PIN option on. */
    @Test
    fun setPin() {
        val host = ClapScreenApp()
        host.click(R.id.pin_code_switch) // no PIN stored yet: the switch opens the PIN screen
        assertEquals(R.id.pinCodeScreen, host.nav.currentDestination!!.id)
        host.type("1234")
        assertEquals(host.activity.getString(R.string.confirm_pin), host.text(R.id.title_text))
        host.type("1234")
        assertEquals("1234", host.prefs.getPinCode())
        assertTrue(host.prefs.getBoolean("is_pin_code"))
        assertEquals(R.id.nav_clap_detection, host.nav.currentDestination!!.id)
    }

    /** J13: a mismatched confirmation shows the error, hides it again and keeps the first entry. */
    @Test
    fun mismatchShowsErrorThenHidesIt() {
        val host = ClapScreenApp()
        host.nav.navigate(R.id.nav_set_pin_code_from_settings)
        idle()
        host.type("1234")
        host.type("9999")
        val error = host.activity.findViewById<TextView>(R.id.tv_pin_error)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("Pins do not match!", error.text.toString())
        assertEquals("", host.prefs.getPinCode())
        idle(PinCodeScreen.ERROR_SHOWN_MS)
        assertEquals(View.INVISIBLE, error.visibility)
        host.type("1234")
        assertEquals("1234", host.prefs.getPinCode())
    }

    /** J13: changing the PIN asks for the old one first (a wrong one is refused), then new and confirm. */
    @Test
    fun changePin() {
        val host = ClapScreenApp()
        host.prefs.putString("pin_code", "1234")
        host.nav.navigate(R.id.nav_set_pin_code_from_settings)
        idle()
        assertEquals(host.activity.getString(R.string.enter_old_pin), host.text(R.id.title_text))
        host.type("0000")
        assertEquals("Incorrect old PIN", host.text(R.id.tv_pin_error))
        host.type("129<34")
        assertEquals(host.activity.getString(R.string.enter_new_pin), host.text(R.id.title_text))
        host.type("5678")
        host.type("5670")
        assertEquals("New PINs do not match!", host.text(R.id.tv_pin_error))
        assertEquals("1234", host.prefs.getPinCode())
        host.type("5678")
        assertEquals("5678", host.prefs.getPinCode())
        assertEquals(R.id.nav_clap_detection, host.nav.currentDestination!!.id)
    }
}
