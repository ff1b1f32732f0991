/*
 * Blinks the back camera's flash on a background coroutine. startBlinking launches a single loop
 * that switches the torch on and off every 300 ms, and stopBlinking cancels it. The camera id is
 * resolved once and shared with TorchOffTask.
 */
package app.torch

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TorchController(context: Context) {

    val cameraManager: CameraManager =
        context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    /**
     * Picks the first camera that has a flash unit and faces backward, resolved lazily on first
     * access.
     */
    val cameraId: String by lazy {
        cameraManager.cameraIdList.firstOrNull { id ->
            val chars = cameraManager.getCameraCharacteristics(id)
            chars.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true &&
                    chars.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
        } ?: ""
    }

    private var job: Job? = null
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    fun startBlinking() {
        // If already blinking, don't start again
        if (job?.isActive == true) return

        job = scope.launch {
            try {
                while (true) {
                    if (!isActive) break // 👈 check cancellation periodically
                    cameraManager.setTorchMode(cameraId, true)
                    delay(300)
                    cameraManager.setTorchMode(cameraId, false)
                    delay(300)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun stopBlinking() {
        // Cancelling ends the loop at its next delay, which can leave the torch lit; TorchOffTask
        // switches it off.
        job?.cancel()
        job = null
    }
}
