package app.alarm.detect

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import com.melravel.antitheftalarm.donottouch.phonesecurity.service.AntiTheftService
import kotlinx.coroutines.launch

class SensorListener(
    private val service: AntiTheftService,
    private val mode: Int
) : SensorEventListener {

    override fun onSensorChanged(event: SensorEvent?) {
        // Mode 0 handles motion events; any other mode treats the event as proximity.
        when (mode) {
            0 -> {
                if (event != null) {
                    val sensitivity = service.preferencesRepository.preferences.sharedPreferences
                        .getInt("motion_sensitivity", 50) / 100.0f
                    // Maps sensitivity 0–100 to a threshold of 2–15; the default 50 gives 8.5.
                    val threshold = 2.0f + sensitivity * 13.0f
                    // Each event launches its own coroutine on audioScope, so checks can overlap.
                    service.audioScope.launch {
                        MotionCheck(event, threshold, service).check()
                    }
                }
            }
            else -> {
                if (event != null && event.values != null) {
                    val distance = event.values[0]
                    val maxRange = service.proximitySensor?.maximumRange ?: 0.0f
                    // Any reading below the maximum range counts as near; with no proximity
                    // sensor, maxRange is 0 and nothing fires.
                    if (distance < maxRange) {
                        AntiTheftService.launchAction(
                            service,
                            "is_anti_pocket_vibration",
                            "is_anti_pocket_flashlight"
                        )
                    }
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        when (mode) {
            // Null sensors are ignored; other accuracy changes go to empty handlers.
            0 -> onMotionAccuracyChanged(sensor ?: return, accuracy)
            1 -> onProximityAccuracyChanged(sensor ?: return, accuracy)
        }
    }

    private fun onProximityAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    private fun onMotionAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}
