/*
 * Picks the device's vibrator and runs the alarm's vibration pattern in a coroutine scope that
 * this helper owns.
 */
package app.torch

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The phone's vibrator, and the alarm's repeating vibration pattern. */
class VibrationHelper(context: Context) {

    /**
     * From API 31 the vibrator comes from VibratorManager. Older releases use the deprecated
     * VIBRATOR_SERVICE lookup.
     */
    val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    /**
     * SupervisorJob stops one failed pattern task from cancelling the scope for later start calls.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    fun start() {
        scope.launch { VibratePatternTask(this@VibrationHelper).run() }
    }
}
