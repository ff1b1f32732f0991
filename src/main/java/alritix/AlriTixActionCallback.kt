package alritix

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.alritix.AlriTixScreen
import navigation.AlarmNavigator

/**
 * 0 = "allow" of the overlay-permission dialog: opens the system overlay setting; back on the
 * screen, a granted permission switches the detection as the pill would have.
 * 3 = the back interstitial is on screen, 4 = it could not be shown: either way the screen is left.
 */
class AlriTixActionCallback(private val screen: AlriTixScreen, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val ctx = screen.context ?: return
                AlarmNavigator.onOverlayPermissionGranted = {
                    screen.view?.let { AlriTixClickListener(screen, 2).onClick(it) }
                }
                AlarmNavigator.onOverlayPermissionDenied = null
                AlarmNavigator.awaitingOverlayPermission = true
                screen.startActivity(
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + ctx.packageName))
                )
            }
            3, 4 -> AlarmNavigator.findNavController(screen).navigateUp()
        }
    }
}
