package navigation

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * The screens' NavController, and the permission launchers with the callbacks that their results
 * run (stored before each request, run by the launcher's result).
 */
object AlarmNavigator {

    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    lateinit var micPermissionLauncher: ActivityResultLauncher<String>
    var onMicGranted: () -> Unit = {}
    var onMicDenied: () -> Any? = {}

    lateinit var cameraPermissionLauncher: ActivityResultLauncher<Any>
    var onCameraGranted: () -> Unit = {}
    var onCameraDenied: () -> Unit = {}

    /** Set while an overlay-permission request is out; the screen's onResume reads the answer. */
    var awaitingOverlayPermission = false
    var onOverlayPermissionGranted: (() -> Unit)? = null
    var onOverlayPermissionDenied: (() -> Unit)? = null
}
