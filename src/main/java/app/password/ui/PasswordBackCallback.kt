/*
 * Handles back navigation for the password protection screen: mode 0 shows an ad tied to the back
 * event with two actions that leave the screen, and any other mode calls the screen's back
 * handling directly.
 */
package app.password.ui

import android.app.Activity

import androidx.activity.OnBackPressedCallback

import events.ScreenEventType

import com.melravel.antitheftalarm.donottouch.phonesecurity.features.password.PasswordProtectionScreen

class PasswordBackCallback(
    private val screen: PasswordProtectionScreen,
    private val mode: Int,
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                val activity = value as Activity
                // Actions 4 and 5 both leave the screen.
                screen.adViewModel.showAd(
                    activity,
                    ScreenEventType.BACK_PASSWORD_DETECTION,
                    PasswordPermissionAction(screen, 4),
                    PasswordPermissionAction(screen, 5),
                )
            }
            else -> {
                // Serves only as a type check: a value that is not an OnBackPressedCallback throws
                // ClassCastException, and handleBack is then skipped.
                value as OnBackPressedCallback
                screen.handleBack()
            }
        }
    }
}
