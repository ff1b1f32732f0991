/*
 * Robolectric tests cover the alarm AntiTheftService raises: a window-manager overlay card,
 * vibration, and a tone, ended by a correct PIN or by a stop button. Each test builds and creates
 * a fresh service in setUp and destroys it afterwards. Preferences are written with commit before
 * launchAction, and time moves only through the main looper's virtual clock. The one exception is
 * waitUntil, which also sleeps in real time to let work on other threads finish.
 */
package com.melravel.antitheftalarm.donottouch.phonesecurity.service

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.WindowManager
import app.ui.binding.InfoCardBinding
import org.junit.After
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

/** The alarm AntiTheftService.launchAction raises, and how it ends. */
@RunWith(RobolectricTestRunner::class)
class AlarmTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var controller: ServiceController<AntiTheftService>
    private val service get() = controller.get()

    @Before
    fun setUp() {
        // Robolectric's MediaPlayer cannot prepare a source without media info. This supplies a
        // 1000 ms duration and no preparation delay for every source.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        controller = Robolectric.buildService(AntiTheftService::class.java).create()
    }

    @After
    fun tearDown() = controller.destroy().let { }

    /**
     * Returns an editor for the same preference file the service reads. Callers must commit it
     * themselves.
     */
    private fun prefs() = app.getSharedPreferences("anti_theft_preferences", Context.MODE_PRIVATE).edit()

    /**
     * Moves the virtual clock forward by ms and runs every main-looper task that falls due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Reads the views Robolectric recorded as added to the window manager, so overlay presence is
     * checked from the system side.
     */
    private fun overlays() =
        Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE) as WindowManager).views

    private fun type(card: InfoCardBinding, pin: String) {
        // Keys are matched by their text, so their order in this list does not matter.
        val keys = listOf(card.keyEight, card.keyFive, card.keyFour, card.keyNine, card.keyOne, card.keySeven, card.keySix, card.keyThree, card.keyTwo, card.keyZero)
        pin.forEach { digit -> keys.first { it.text.toString() == digit.toString() }.performClick() }
        // Lets the service's delayed handling of a complete PIN run.
        idle(500)
    }

    @Test
    fun toneAfterDelayOverlayAndPinUnlock() {
        // Setup: the tone should start after 5000 ms, a tone_initial_delay of 0 should give a
        // looping tone, and the PIN pad is enabled with 1234.
        prefs().putLong("alarm_delay", 5000).putString("selected_tone", "police").putLong("tone_initial_delay", 0)
            .putBoolean("is_pin_code", true).putString("pin_code", "1234").putBoolean("is_clap_vibration", true).commit()

        // The two arguments name the vibration and flashlight preference keys that apply. Only
        // is_clap_vibration is set, so only vibration is expected.
        AntiTheftService.launchAction(service, "is_clap_vibration", "is_clap_flashlight")
        idle(100)
        val card = service.binding!!
        assertEquals(listOf(service.overlayView), overlays())
        assertEquals(View.VISIBLE, card.alarmPinPad.visibility)
        assertEquals(View.GONE, card.alarmStopGroup.visibility)
        val vibrator = shadowOf(service.vibrationHelper.vibrator)
        assertTrue(vibrator.isVibrating)

        // 100 + 4000 = 4100 ms is still before the 5000 ms alarm_delay. The next 1500 ms brings
        // the total to 5600, past it.
        idle(4000)
        assertNull("no tone before alarm_delay", service.soundController.player)
        idle(1500)
        val player = service.soundController.player!!
        assertTrue(player.isPlaying)
        assertTrue(player.isLooping)
        // The player's resource must be the raw resource named by selected_tone.
        assertEquals(app.resources.getIdentifier("police", "raw", app.packageName), shadowOf(player).sourceResId)

        type(card, "1235")
        // A wrong four-digit entry clears the buffer and changes nothing else.
        assertEquals("", service.pinBuilder.toString())
        assertNotNull("a wrong PIN leaves the alarm on", service.overlayView)
        assertTrue(player.isPlaying)

        type(card, "12")
        card.keyDelete.performClick() // delete the 2
        type(card, "234")
        // After 1, 2, delete, 2, 3, 4 the buffer holds 1234. The match tears everything down.
        assertNull(service.overlayView)
        assertTrue(overlays().isEmpty())
        assertNull(service.soundController.player)
        assertFalse(vibrator.isVibrating)
        assertFalse(service.isAlarmRaised)
    }

    @Test
    fun stopWithoutPinAndTimedTone() {
        // alarm_delay 0 starts the tone at once. tone_initial_delay 15000 gives a non-looping tone
        // that ends, and with the PIN off the stop button shows instead of the pad.
        prefs().putLong("alarm_delay", 0).putString("selected_tone", "police").putLong("tone_initial_delay", 15000)
            .putBoolean("is_pin_code", false).commit()

        AntiTheftService.launchAction(service, "is_motion_vibration", "is_motion_flashlight")
        idle(100)
        val player = service.soundController.player!!
        assertFalse(player.isLooping)
        assertFalse("vibration key off", shadowOf(service.vibrationHelper.vibrator).isVibrating)
        // A second detection while the alarm shows adds nothing.
        AntiTheftService.launchAction(service, "is_motion_vibration", "is_motion_flashlight")
        assertEquals(1, overlays().size)

        idle(15000)
        // The end of the tone is not asserted directly after idle(15000). The test polls for it
        // instead, since the stop may finish in real time.
        waitUntil { service.soundController.player == null }
        assertFalse("the tone stops after tone_initial_delay", player.isPlaying)

        val card = service.binding!!
        assertEquals(View.GONE, card.alarmPinPad.visibility)
        assertEquals(View.VISIBLE, card.alarmStopGroup.visibility)
        card.alarmStop.performClick()
        assertTrue(overlays().isEmpty())

        AntiTheftService.launchAction(service, "is_motion_vibration", "is_motion_flashlight")
        assertEquals("the next detection raises it again", 1, overlays().size)
    }

    /**
     * Makes up to 100 rounds of draining the main looper and sleeping 20 ms, about 2 s in all,
     * then fails the test.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }
}
