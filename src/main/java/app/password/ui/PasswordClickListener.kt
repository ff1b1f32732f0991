/*
 * Toggles the password screen's options on click: mode 0 the flashlight, 1 opens the delay picker,
 * 2 the intruder option, and any other mode vibration. Each toggle negates the stored flag, shows
 * that value on the switch icon and stores it, so a second click restores the first state.
 */
package app.password.ui

import android.view.View

import app.ui.binding.PasswordScreenBinding

import com.melravel.antitheftalarm.donottouch.phonesecurity.features.password.PasswordProtectionScreen

class PasswordClickListener(
    private val screen: PasswordProtectionScreen,
    private val binding: PasswordScreenBinding,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val isOn = !screen.preferencesViewModel.getBoolean("is_wrong_password_flashlight")
                PasswordProtectionScreen.setSwitchIcon(isOn, binding.flashlightSwitch)
                screen.preferencesViewModel.putBoolean(
                    "is_wrong_password_flashlight",
                    !screen.preferencesViewModel.getBoolean("is_wrong_password_flashlight"),
                )
            }
            1 -> {
                // The picked delay reaches the delayTime field through PasswordTextSetter.
                screen.showDelayPicker(PasswordTextSetter(binding, 1))
            }
            2 -> {
                val isOn = !screen.preferencesViewModel.getBoolean("is_wrong_password_intruder")
                PasswordProtectionScreen.setSwitchIcon(isOn, binding.intruderSwitch)
                // Stores isOn directly, which equals the negated read used by the other branches,
                // since nothing writes the key in between.
                screen.preferencesViewModel.putBoolean("is_wrong_password_intruder", isOn)
            }
            else -> {
                val isOn = !screen.preferencesViewModel.getBoolean("is_wrong_password_vibration")
                PasswordProtectionScreen.setSwitchIcon(isOn, binding.vibrationSwitch)
                screen.preferencesViewModel.putBoolean(
                    "is_wrong_password_vibration",
                    !screen.preferencesViewModel.getBoolean("is_wrong_password_vibration"),
                )
            }
        }
    }
}
