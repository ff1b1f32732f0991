/*
 * Switches off the torch on the TorchController's chosen camera, printing any failure instead of
 * throwing.
 */
package app.torch

class TorchOffTask(private val controller: TorchController) {
    suspend fun run() {
        try {
            controller.cameraManager
                .setTorchMode(controller.cameraId, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
