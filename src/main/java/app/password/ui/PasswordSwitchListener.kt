/*
 * Handles clicks on the password screen by mode: mode 0 goes back, mode 1 toggles wrong-password
 * detection, and mode 2 and any other mode navigate to the tones or the intruders destination.
 */
package app.password.ui

import android.Manifest
import android.content.pm.PackageManager
import android.view.View

import androidx.core.content.ContextCompat

import navigation.AlarmNavigator
import app.util.ToastUtil

import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.password.PasswordProtectionScreen

class PasswordSwitchListener(
    private val screen: PasswordProtectionScreen,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                screen.handleBack()
            }
            1 -> {
                // With the camera already granted, the toggle runs at once. Otherwise a confirm
                // dialog explains the need, and its action is PasswordPermissionAction mode 0,
                // which checks the camera again and requests it.
                if (ContextCompat.checkSelfPermission(screen.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    screen.toggleWrongPasswordDetection()
                } else {
                    screen.showConfirmDialog(
                        screen.getString(R.string.requires_permission),
                        screen.getString(R.string.allow_permission_for_intruder),
                        PasswordPermissionAction(screen, 0),
                    )
                }
            }
            2 -> {
                // Navigates to the tone list; the other kind opens the intruder photos.
                ToastUtil.navigate(AlarmNavigator.findNavController(screen), R.id.action_password_to_tones)
            }
            else -> {
                ToastUtil.navigate(AlarmNavigator.findNavController(screen), R.id.action_password_to_intruders)
            }
        }
    }
}
