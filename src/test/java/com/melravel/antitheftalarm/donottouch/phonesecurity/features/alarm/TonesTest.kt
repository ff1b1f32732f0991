/*
 * Robolectric tests of choosing an alarm tone, starting from the clap screen. The tone row opens
 * the tone list, and a row there opens ToneApplyScreen, whose buttons step through tones, play a
 * preview, pick a delay and save through PreferencesViewModel. Each test builds a ClapScreenApp,
 * waits for the tones and stores values before opening the list. It then checks the screen's
 * fields and, after submit, the stored values and the return to the clap screen.
 */
package com.melravel.antitheftalarm.donottouch.phonesecurity.features.alarm

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.alarm.ClapScreenApp.Companion.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class TonesTest {

    /**
     * Runs before each test, so every MediaPlayer created in it can prepare and play.
     */
    @Before
    fun tones() {
        // Robolectric's player plays any data source it is given.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    /**
     * Scrolls to the position and runs the looper first, since the RecyclerView binds only rows in
     * view; !! throws if the row is still not bound.
     */
    private fun row(host: ClapScreenApp, position: Int): View {
        val list = host.activity.findViewById<RecyclerView>(R.id.tone_list)
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** From the clap screen's tone row: the list marks the stored tone; a row opens the apply screen; next, preview, duration and apply. */
    @Test
    fun listPreviewAndApply() {
        val host = ClapScreenApp()
        host.awaitTones()
        // Stored before the list opens, so the cat tone at position 1 is expected to show
        // img_select_item while the other rows hide it with GONE.
        host.prefs.putString("selected_tone", "cat")
        host.click(R.id.select_tone_view)

        // The default set is expected to hold 18 tones.
        assertEquals(18, host.activity.findViewById<RecyclerView>(R.id.tone_list).adapter!!.itemCount)
        assertEquals(View.VISIBLE, row(host, 1).findViewById<View>(R.id.img_select_item).visibility)
        assertEquals(View.GONE, row(host, 2).findViewById<View>(R.id.img_select_item).visibility)

        // Tapping row 4 is expected to open the apply screen with selectedIndex 4.
        row(host, 4).performClick()
        idle()
        assertEquals(R.id.toneApplyScreen, host.nav.currentDestination!!.id)
        val screen = host.screen as ToneApplyScreen
        assertEquals(4, screen.selectedIndex)

        host.click(R.id.favorite_icon) // next: horse
        assertEquals(5, screen.selectedIndex)
        host.click(R.id.back_icon) // the play/pause button
        // The preview is expected to loop until paused.
        assertTrue(screen.isPlaying)
        assertTrue(screen.mediaPlayer!!.isLooping)
        host.click(R.id.back_icon)
        assertFalse(screen.isPlaying)
        host.click(R.id.delay_button_30)
        // The chosen delay button's text turns white.
        assertEquals(ContextCompat.getColor(host.activity, R.color.white), host.activity.findViewById<TextView>(R.id.delay_button_30).currentTextColor)

        // Submit is expected to store the tone key, its image, its display name and 30 s as 30000
        // ms, then return to the clap screen.
        host.click(R.id.submit_button)
        assertEquals("horse", host.prefs.getString("selected_tone", ""))
        assertEquals(R.drawable.ic_volume_horse, host.prefs.getInt(0, "selected_tone_img"))
        assertEquals("Horse", host.prefs.getString("selected_tone_name", ""))
        assertEquals(30000L, host.prefs.getLong("tone_initial_delay"))
        assertEquals(R.id.nav_clap_detection, host.nav.currentDestination!!.id)
    }

    /** The stored delay is the one shown and kept when Apply is pressed untouched; previous stops at the first tone. */
    @Test
    fun applyKeepsStoredDelayAndEndsStayPut() {
        val host = ClapScreenApp()
        host.awaitTones()
        // 45000 ms stored in advance is expected to mark the 45 s button white and leave 15 s in
        // tint_green.
        host.prefs.putLong("tone_initial_delay", 45000L)
        host.click(R.id.select_tone_view)
        row(host, 0).performClick()
        idle()
        val screen = host.screen as ToneApplyScreen
        val white = ContextCompat.getColor(host.activity, R.color.white)
        assertEquals(white, host.activity.findViewById<TextView>(R.id.delay_button_45).currentTextColor)
        assertEquals(ContextCompat.getColor(host.activity, R.color.tint_green), host.activity.findViewById<TextView>(R.id.delay_button_15).currentTextColor)

        host.click(R.id.menu_icon) // previous, already at the first tone
        // Previous at index 0 is expected to keep 0 rather than wrap to the last tone.
        assertEquals(0, screen.selectedIndex)
        host.click(R.id.submit_button)
        // Submitting without touching the delay keeps 45000 ms and stores the first tone, goat.
        assertEquals(45000L, host.prefs.getLong("tone_initial_delay"))
        assertEquals("goat", host.prefs.getString("selected_tone", ""))
    }
}
