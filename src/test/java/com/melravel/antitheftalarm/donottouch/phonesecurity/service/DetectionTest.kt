/*
 * Robolectric tests start AntiTheftService with the same toggle intent the feature screens send.
 * They then feed each detection its input: battery and power broadcasts, accelerometer and
 * proximity events, a synthetic microphone tone, or a failed-unlock admin broadcast. Each test
 * asserts that the alarm overlay appears with that detection's own vibration or flashlight keys.
 * Later toggles go to the same service instance by calling onStartCommand directly with increasing
 * start ids. endAlarm resets the alarm between steps so one service can raise it again. waitUntil
 * covers detections whose results arrive through work on other threads.
 */
package com.melravel.antitheftalarm.donottouch.phonesecurity.service

import android.app.admin.DeviceAdminReceiver
import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.BatteryManager
import android.os.Looper
import app.main.FeatureType
import com.melravel.antitheftalarm.donottouch.phonesecurity.service.reciver.MyDeviceAdminReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowSensor
import java.io.File
import kotlin.math.sin

/** The background side of the detection screens: each detection, fed through a Robolectric shadow, raises the alarm. */
@RunWith(RobolectricTestRunner::class)
class DetectionTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every controller started is kept here, so tearDown can destroy it.
     */
    private val controllers = mutableListOf<ServiceController<*>>()

    @After
    fun tearDown() {
        controllers.forEach { it.destroy() }
        // The AudioRecord source is static in Robolectric and would otherwise carry over into
        // later tests.
        ShadowAudioRecord.clearSource()
    }

    private fun prefs() = app.getSharedPreferences("anti_theft_preferences", Context.MODE_PRIVATE).edit()

    /**
     * The service is created, then given one start command with flags 0 and start id 1. The
     * controller is recorded before get, so tearDown destroys it even if a later assertion fails.
     */
    private fun <T : android.app.Service> start(type: Class<T>, intent: Intent): T =
        Robolectric.buildService(type, intent).create().startCommand(0, 1).also { controllers += it }.get()

    /** The intent BaseFragment.sendFeatureToggle sends. */
    private fun toggle(feature: FeatureType, on: Boolean) =
        Intent(app, AntiTheftService::class.java).putExtra("extra_feature", feature).putExtra("is_feature_enable", on)

    private fun waitUntil(condition: () -> Boolean): Boolean {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    /**
     * Calls the same two steps the alarm's own end path uses, without going through the overlay's
     * UI.
     */
    private fun endAlarm(service: AntiTheftService) {
        service.stopAlarmEffects()
        service.removeOverlay()
    }

    @Test
    fun batteryFullAndChargerUnplugRaiseTheAlarmWithTheirKeys() {
        prefs().putBoolean("is_battery_full_vibration", true).commit()
        val service = start(AntiTheftService::class.java, toggle(FeatureType.BATTERY_FULL, true))
        // EXTRA_SCALE 100 makes EXTRA_LEVEL a percentage. Every update reports AC power, so only
        // level and status vary.
        fun battery(level: Int, status: Int) = app.sendBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
        )
        // 60% while charging is not full and must not raise the alarm.
        battery(60, BatteryManager.BATTERY_STATUS_CHARGING)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(service.overlayView)
        // 100% with status FULL is the update that raises the alarm. Vibration follows because
        // is_battery_full_vibration was committed.
        battery(100, BatteryManager.BATTERY_STATUS_FULL)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(service.overlayView)
        assertTrue(shadowOf(service.vibrationHelper.vibrator).isVibrating)
        endAlarm(service)
        battery(100, BatteryManager.BATTERY_STATUS_FULL)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull("one alarm per full charge, not per battery update", service.overlayView)

        // Turns on charger-unplug detection on the same service. Start id 2 follows the 1 used at
        // start.
        service.onStartCommand(toggle(FeatureType.CHARGER_UNPLUG, true), 0, 2)
        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(service.overlayView)
        // No unplug vibration key was set, so this alarm must not vibrate.
        assertFalse("unplug vibration key is off", shadowOf(service.vibrationHelper.vibrator).isVibrating)
        endAlarm(service)
        // After the toggle is sent with false, the same disconnect broadcast must raise nothing.
        service.onStartCommand(toggle(FeatureType.CHARGER_UNPLUG, false), 0, 3)
        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull("switched off", service.overlayView)
    }

    @Test
    fun motionAboveSensitivityThresholdAndProximityNear() {
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // With a maximum range of 5, a reading of 5 is treated as far and 0 as near.
        val proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY).also { shadowOf(it).setMaximumRange(5f) }
        sensors.addSensor(accelerometer)
        sensors.addSensor(proximity)
        val service = start(AntiTheftService::class.java, toggle(FeatureType.MOTION, true))
        // With x and y at 0, the acceleration magnitude equals z.
        fun shake(z: Float) = sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, z)).build())

        // Sensitivity 100: threshold 15 m/s² above gravity; 24 m/s² is 14.2 above.
        prefs().putInt("motion_sensitivity", 100).commit()
        shake(24f)
        // The full wait passes without an overlay, so 14.2 really falls below the threshold of 15.
        assertFalse(waitUntil { service.overlayView != null })
        prefs().putInt("motion_sensitivity", 20).commit() // threshold 4.6
        shake(24f)
        // 14.2 is above the 4.6 threshold, so the same shake now raises the alarm.
        assertTrue(waitUntil { service.overlayView != null })
        endAlarm(service)
        service.onStartCommand(toggle(FeatureType.MOTION, false), 0, 2)
        // Turning motion off must unregister every sensor listener. Anti-pocket is not on yet, so
        // none should remain.
        assertFalse(sensors.listeners.any())

        // Anti-pocket: a near reading raises the alarm with the anti-pocket flashlight key.
        val cameras = shadowOf(app.getSystemService(Context.CAMERA_SERVICE) as CameraManager)
        // Registers camera 0 as a back camera with a flash unit, which gives the anti-pocket
        // flashlight a torch to blink.
        val back = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        cameras.addCamera("0", back)
        // Flashlight on and vibration off, so the assertions can tell the anti-pocket keys were
        // used.
        prefs().putBoolean("is_anti_pocket_flashlight", true).putBoolean("is_anti_pocket_vibration", false).commit()
        service.onStartCommand(toggle(FeatureType.ANTI_POCKET, true), 0, 3)
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, floatArrayOf(5f)).build())
        shadowOf(Looper.getMainLooper()).idle()
        assertNull("far", service.overlayView)
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, floatArrayOf(0f)).build())
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(service.overlayView)
        // Blinking turns the torch on and off, so the test polls until it is seen on at least
        // once.
        assertTrue("torch blinks", waitUntil { cameras.getTorchMode("0") })
        assertFalse(shadowOf(service.vibrationHelper.vibrator).isVibrating)
        // Ending the alarm stops the blinking: the torch goes off and stays off.
        endAlarm(service)
        assertTrue(waitUntil { !cameras.getTorchMode("0") })
        // Over about 800 ms of real time, no further blink turns the torch back on.
        repeat(8) { Thread.sleep(100); assertFalse("torch stays off", cameras.getTorchMode("0")) }
    }

    @Test
    fun whistleAndClapHeardOnTheMicrophoneRaiseTheAlarm() {
        // A loud 2 kHz tone: in both the whistle (1-3 kHz) and the clap (1-4 kHz) bands.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                // Each buffer holds a sine at 2000 Hz sampled at 44100 Hz, with amplitude 8000.
                // Every read returns the full size requested.
                for (i in 0 until size) data[offset + i] = (8000 * sin(2 * Math.PI * 2000 * i / 44100.0)).toInt().toShort()
                return size
            }
        })
        val service = start(AntiTheftService::class.java, toggle(FeatureType.WHISTLE, true))
        assertTrue(waitUntil { service.overlayView != null })
        service.onStartCommand(toggle(FeatureType.WHISTLE, false), 0, 2)
        // Turning the whistle off stops its recording.
        assertFalse(service.isWhistleRecording)
        endAlarm(service)

        service.onStartCommand(toggle(FeatureType.CLAP, true), 0, 3)
        assertTrue(waitUntil { service.overlayView != null })
        service.onStartCommand(toggle(FeatureType.CLAP, false), 0, 4)
        // Turning the clap off leaves no AudioRecord held by the service.
        assertNull(service.clapAudioRecord)
    }

    @Test
    fun smartModeSkipsTheAlarmWhilePhoneInUse() {
        // Smart mode is meant to skip alarms while the phone is in use.
        prefs().putBoolean("smart_mode", true).commit()
        val service = start(AntiTheftService::class.java, toggle(FeatureType.CHARGER_UNPLUG, true))
        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull("screen on and unlocked: in use", service.overlayView)
        // The screen-off broadcast changes what counts as in use, so the second disconnect raises
        // the alarm.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(service.overlayView)
    }

    @Test
    fun failedUnlockRaisesTheAlarmAndTakesTheIntruderPhoto() {
        val failed = Intent(DeviceAdminReceiver.ACTION_PASSWORD_FAILED)
        // The receiver is called directly. With wrong-password detection off, it must start no
        // service.
        MyDeviceAdminReceiver().onReceive(app, failed)
        assertNull("detection off", shadowOf(app).nextStartedService)

        prefs().putBoolean("is_wrong_password_detection", true).putBoolean("is_wrong_password_intruder", true)
            .putBoolean("is_wrong_password_vibration", true).commit()
        // Registers a front camera, which the intruder photo needs.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        MyDeviceAdminReceiver().onReceive(app, failed)
        // Started services come out in order, so the alarm intent comes before the photo intent.
        val alarm = shadowOf(app).nextStartedService
        val photo = shadowOf(app).nextStartedService
        assertEquals(AntiTheftService::class.java.name, alarm.component!!.className)
        assertEquals(IntruderService::class.java.name, photo.component!!.className)

        // Replays the recorded alarm intent to start a real service instance.
        val service = start(AntiTheftService::class.java, alarm)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(service.overlayView)
        assertTrue(shadowOf(service.vibrationHelper.vibrator).isVibrating)

        start(IntruderService::class.java, photo)
        // The photo is expected in the app's external files directory, named captured_*.jpg, and
        // exactly one must exist.
        val photos = app.getExternalFilesDir(null)!!.listFiles { f: File -> f.name.startsWith("captured_") && f.name.endsWith(".jpg") }
        assertEquals(1, photos!!.size)
    }
}
