/*
 * Runs one permission or navigation step for the password protection screen, chosen by mode, and
 * is handed to dialogs and ads as a callback. Mode 0 asks for the camera and wires modes 2 and 3
 * as its outcomes, mode 1 asks for device admin, mode 2 toggles wrong-password detection, mode 3
 * shows an info dialog, and any other mode navigates up.
 */
package app.password.ui

import android.Manifest
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import navigation.AlarmNavigator

import com.melravel.antitheftalarm.donottouch.phonesecurity.features.password.PasswordProtectionScreen
import com.melravel.antitheftalarm.donottouch.phonesecurity.service.reciver.MyDeviceAdminReceiver

class PasswordPermissionAction(
    private val screen: PasswordProtectionScreen,
    private val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                val onCameraGranted = PasswordPermissionAction(screen, 2)
                val onCameraDenied = PasswordPermissionAction(screen, 3)
                // AlarmNavigator holds a single pair of camera callbacks, so these assignments
                // replace whatever an earlier screen set there.
                AlarmNavigator.onCameraGranted = onCameraGranted
                AlarmNavigator.onCameraDenied = onCameraDenied
                // requireContext throws IllegalStateException when the screen is not attached,
                // unlike mode 1, which returns quietly.
                if (ContextCompat.checkSelfPermission(screen.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    // If the camera is already granted, detection is toggled at once without
                    // launching the permission request.
                    onCameraGranted()
                } else {
                    AlarmNavigator.cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
            1 -> {
                // With no context the step does nothing and no admin request is launched.
                val context = screen.context ?: return
                screen.activityLauncher.launch(
                    Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN).apply {
                        putExtra(
                            DevicePolicyManager.EXTRA_DEVICE_ADMIN,
                            ComponentName(context, MyDeviceAdminReceiver::class.java),
                        )
                        putExtra(
                            DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                            "Grant admin permission for security features.",
                        )
                    }
                )
            }
            2 -> {
                screen.toggleWrongPasswordDetection()
            }
            3 -> {
                screen.showInfoDialog()
            }
            4 -> {
                // Modes 4 and other values both leave the screen.
                AlarmNavigator.findNavController(screen).navigateUp()
            }
            else -> {
                AlarmNavigator.findNavController(screen).navigateUp()
            }
        }
    }
}
