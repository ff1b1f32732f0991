/*
 * Starts an endless vibration on the helper's vibrator: wait 0 ms, buzz 500 ms, pause 1000 ms,
 * repeating from index 0 until cancelled.
 */
package app.torch

import android.os.Build
import android.os.VibrationEffect

class VibratePatternTask(private val helper: VibrationHelper) {
    suspend fun run() {
        val pattern = longArrayOf(0, 500, 1000)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            helper.vibrator.vibrate(VibrationEffect.createWaveform(pattern, 0))
        } else {
            @Suppress("DEPRECATION")
            helper.vibrator.vibrate(pattern, 0)
        }
    }
}
