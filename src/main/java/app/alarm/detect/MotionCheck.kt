package app.alarm.detect

import android.hardware.SensorEvent
import com.melravel.antitheftalarm.donottouch.phonesecurity.service.AntiTheftService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.sqrt

class MotionCheck(
    private val event: SensorEvent,
    private val threshold: Float,
    private val service: AntiTheftService
) {
    suspend fun check() {
        // Expects at least three values, as an accelerometer event gives.
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        // Acceleration beyond standard gravity
        val magnitude = sqrt(x * x + y * y + z * z) - 9.80665f
        // At the default threshold 8.5, a 20 m/s² reading (excess about 10.2) triggers.
        if (magnitude > threshold) {
            withContext(Dispatchers.Main) {
                MotionVibrationTrigger(service).trigger()
            }
        }
    }
}
