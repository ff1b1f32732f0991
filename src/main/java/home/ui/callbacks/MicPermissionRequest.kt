package home.ui.callbacks

import android.Manifest
import app.main.DeferredFactory
import navigation.AlarmNavigator
import app.permission.PermissionChecker
import app.util.ToastUtil
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.home.HomeScreen

/** 0 = asks for the microphone permission before navigating,
 *  1 and 2 = navigate through the host, 3 = navigateToDestination */
class MicPermissionRequest(
    private val screen: HomeScreen,
    private val requestCode: Int,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 3 treats requestCode as the navigation destination id.
                val doNavigate = MicPermissionRequest(screen, requestCode, 3)
                val cancel = DeferredFactory(screen, 4)
                // Both callbacks are stored before the check, so the launcher result can reach
                // them after the system dialog closes.
                AlarmNavigator.onGranted = doNavigate
                AlarmNavigator.onDenied = cancel
                // 0 is PackageManager.PERMISSION_GRANTED, so an existing grant navigates at once
                // without a dialog.
                if (PermissionChecker.checkSelfPermission(screen.requireContext(), Manifest.permission.RECORD_AUDIO) == 0) {
                    doNavigate()
                } else {
                    AlarmNavigator.micPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                }
            }
            1 -> ToastUtil.show(AlarmNavigator.findNavController(screen), requestCode)
            2 -> ToastUtil.show(AlarmNavigator.findNavController(screen), requestCode)
            else -> screen.navigateToDestination(requestCode)
        }
    }
}
