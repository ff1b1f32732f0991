/*
 * Stops any ongoing vibration on the helper's vibrator, such as VibratePatternTask's pattern.
 */
package app.torch

class VibrationCancelTask(private val helper: VibrationHelper) {
    suspend fun run() {
        helper.vibrator.cancel()
    }
}
