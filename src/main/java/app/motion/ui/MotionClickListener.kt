/*
 * Toggles the motion screen's options on click, chosen by mode: mode 0 opens the delay picker, 1
 * the PIN code option, 2 vibration, and any other mode the flashlight. Each toggle reads the
 * stored flag, shows the negated value on the switch icon, then stores or applies that same
 * negated value, so a second click restores the first state.
 */
package app.motion.ui

import android.view.View

import app.ui.binding.MotionScreenBinding

import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.motion.MotionDetectionScreen

class MotionClickListener(
    private val screen: MotionDetectionScreen,
    private val binding: MotionScreenBinding,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // The picked value is written into the delayTime field through MotionTextSetter.
                screen.showDelayPicker(MotionTextSetter(binding, 1))
            }
            1 -> {
                // Both reads of is_pin_code happen before applyPinCodeOption runs, so the icon and
                // the applied option get the same value: a stored false gives true for both.
                val isOn = !screen.preferencesViewModel.getBoolean("is_pin_code")
                MotionDetectionScreen.setSwitchIcon(isOn, binding.pinCodeSwitch)
                screen.applyPinCodeOption(
                    R.id.pinCodeLayout,
                    !screen.preferencesViewModel.getBoolean("is_pin_code"),
                )
            }
            2 -> {
                val isOn = !screen.preferencesViewModel.getBoolean("is_motion_vibration")
                MotionDetectionScreen.setSwitchIcon(isOn, binding.vibrationSwitch)
                screen.preferencesViewModel.putBoolean(
                    "is_motion_vibration",
                    !screen.preferencesViewModel.getBoolean("is_motion_vibration"),
                )
            }
            else -> {
                val isOn = !screen.preferencesViewModel.getBoolean("is_motion_flashlight")
                MotionDetectionScreen.setSwitchIcon(isOn, binding.flashlightSwitch)
                screen.preferencesViewModel.putBoolean(
                    "is_motion_flashlight",
                    !screen.preferencesViewModel.getBoolean("is_motion_flashlight"),
                )
            }
        }
    }
}
