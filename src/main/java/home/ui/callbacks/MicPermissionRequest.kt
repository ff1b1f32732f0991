/*
 * Runs one step of the path from a home tile to a screen that needs the microphone. Kind 0 builds
 * the follow-up actions, stores them on AlarmNavigator, and then either navigates at once or
 * launches the RECORD_AUDIO request. Kinds 1 and 2 navigate by destination id through
 * ToastUtil.navigate, and every other kind calls navigateToDestination.
 */
package home.ui.callbacks

import android.Manifest
import android.content.pm.PackageManager
import app.main.DeferredFactory
import navigation.AlarmNavigator
import app.permission.PermissionChecker
import app.util.ToastUtil
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.home.HomeScreen

/** 0 = asks for the microphone permission before navigating,
 *  1 and 2 = navigate through the host, 3 = navigateToDestination */
class MicPermissionRequest(
    private val screen: HomeScreen,
    private val destination: Int,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 3 navigates to the destination.
                val doNavigate = MicPermissionRequest(screen, destination, 3)
                val showInfo = DeferredFactory(screen, 4)
                // Each kind-0 call replaces whatever handlers an earlier call stored here.
                AlarmNavigator.onMicGranted = doNavigate
                AlarmNavigator.onMicDenied = showInfo
                // An existing grant navigates at once, without a dialog.
                if (PermissionChecker.checkSelfPermission(screen.requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    doNavigate()
                } else {
                    AlarmNavigator.micPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                }
            }
            // Kinds 1 and 2 behave the same; they match the two callbacks that
            // HomeActivityCallback passes to showAd.
            1 -> ToastUtil.navigate(AlarmNavigator.findNavController(screen), destination)
            2 -> ToastUtil.navigate(AlarmNavigator.findNavController(screen), destination)
            else -> screen.navigateToDestination(destination)
        }
    }
}
