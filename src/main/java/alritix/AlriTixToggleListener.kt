/*
 * Handles the anti-pocket settings rows, chosen by kind: opening the delay picker, whose chosen
 * text lands in the delay field, or flipping the pin code, vibration or flashlight option. Each
 * flip reads the current preference, negates it and shows the new state on the row's switch image
 * before acting on it.
 */
package alritix

import app.sounds.PreferencesViewModel
import android.view.View
import app.ui.binding.AlriTixBinding
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.alritix.AlriTixScreen
import com.melravel.antitheftalarm.donottouch.phonesecurity.R

class AlriTixToggleListener(
    val screen: AlriTixScreen,
    val binding: AlriTixBinding,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // TextSetter writes any string it is given into delayTime, whichever kind it gets.
                screen.showDelayPicker(TextSetter(binding, 1))
            }
            1 -> {
                val newValue = !PreferencesViewModel.getBoolean(
                    screen.preferencesViewModel,
                    "is_pin_code"
                )
                AlriTixScreen.setToggleImage(newValue, binding.pinCodeSwitch)
                // The pin code preference is not written here, and applyPinCodeOption receives the
                // navigation action and the negated value, read again from preferences.
                screen.applyPinCodeOption(
                    R.id.action_anti_pocket_to_pin_code,
                    !PreferencesViewModel.getBoolean(screen.preferencesViewModel, "is_pin_code")
                )
            }
            2 -> {
                val newValue = !PreferencesViewModel.getBoolean(
                    screen.preferencesViewModel,
                    "is_anti_pocket_vibration"
                )
                AlriTixScreen.setToggleImage(newValue, binding.vibrationSwitch)
                // The written value is the negation of a fresh read taken before this write, so it
                // matches newValue.
                screen.preferencesViewModel.putBoolean(
                    "is_anti_pocket_vibration",
                    !PreferencesViewModel.getBoolean(
                        screen.preferencesViewModel,
                        "is_anti_pocket_vibration"
                    )
                )
            }
            else -> {
                val newValue = !PreferencesViewModel.getBoolean(
                    screen.preferencesViewModel,
                    "is_anti_pocket_flashlight"
                )
                AlriTixScreen.setToggleImage(newValue, binding.flashlightSwitch)
                screen.preferencesViewModel.putBoolean(
                    "is_anti_pocket_flashlight",
                    !PreferencesViewModel.getBoolean(
                        screen.preferencesViewModel,
                        "is_anti_pocket_flashlight"
                    )
                )
            }
        }
    }
}
