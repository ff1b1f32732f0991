/*
 * Handles taps on the charger-unplug screen, choosing the action by kind. Kind 0 opens the delay
 * picker with a callback that writes the picked text into binding.delayTime. Each other kind flips
 * one stored boolean and redraws its switch image to match.
 */
package app.unplug.listeners

import android.view.View
import app.ui.binding.ChargerUnplugBinding
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.unplug.ChargerUnplugingScreen
import app.sounds.PreferencesViewModel

class ChargerSwitchClickListener(
    private val screen: ChargerUnplugingScreen,
    private val binding: ChargerUnplugBinding,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val callback = TextUpdateCallback(binding, 1)
                screen.showDelayPicker(callback)
            }
            1 -> {
                // isOn is the negated stored value, meaning the state after the tap. This branch
                // does not write the preference; its negation goes to applyPinCodeOption with the
                // secure charging switch id.
                val isOn = PreferencesViewModel.getBoolean(screen.preferencesViewModel, "is_pin_code").not()
                ChargerUnplugingScreen.setSwitchImage(isOn, binding.pinCodeSwitch)
                screen.applyPinCodeOption(R.id.secure_charging_switch, !PreferencesViewModel.getBoolean(screen.preferencesViewModel, "is_pin_code"))
            }
            2 -> {
                // The preference is read again for the write, so both the image and the stored
                // value come from the same pre-tap reading.
                val isOn = PreferencesViewModel.getBoolean(screen.preferencesViewModel, "is_unplug_charge_vibration").not()
                ChargerUnplugingScreen.setSwitchImage(isOn, binding.vibrationSwitch)
                screen.preferencesViewModel.putBoolean(
                    "is_unplug_charge_vibration",
                    !PreferencesViewModel.getBoolean(screen.preferencesViewModel, "is_unplug_charge_vibration")
                )
            }
            else -> {
                // Any kind other than 0, 1 or 2 ends up here and toggles the flashlight setting.
                val isOn = PreferencesViewModel.getBoolean(screen.preferencesViewModel, "is_unplug_charge_flashlight").not()
                ChargerUnplugingScreen.setSwitchImage(isOn, binding.flashlightSwitch)
                screen.preferencesViewModel.putBoolean(
                    "is_unplug_charge_flashlight",
                    !PreferencesViewModel.getBoolean(screen.preferencesViewModel, "is_unplug_charge_flashlight")
                )
            }
        }
    }
}
