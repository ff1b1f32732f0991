/*
 * Handles clicks on the clap screen's settings rows, chosen by kind: kind 0 opens the delay picker
 * with a TextSetter that writes into the delay label, and kinds 1 to 3 flip a boolean preference.
 * Each flip reads the stored value, draws the switch for its negation, then acts on that same
 * negation, so the switch image and the saved state agree.
 */
package clap.ui.callbacks

import android.view.View
import app.ui.binding.ClapScreenBinding
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.clap.ClapToFindScreen

/** 0 = delay picker, 1 = pin code switch,
 *  2 = vibration switch, 3 = flashlight switch */
class ClapSettingsClickListener(
    private val screen: ClapToFindScreen,
    private val binding: ClapScreenBinding,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View){
        when (kind) {
            0 -> screen.showDelayPicker(TextSetter(binding, 1))
            1 -> {
                val newValue = !screen.preferencesViewModel.getBoolean("is_pin_code")
                ClapToFindScreen.setToggleImage(newValue, binding.pinCodeSwitch)
                // The pin preference is not written here; applyPinCodeOption receives the negated
                // value together with the nav_set_pin_code_from_settings destination.
                screen.applyPinCodeOption(R.id.nav_set_pin_code_from_settings, !screen.preferencesViewModel.getBoolean("is_pin_code"))
            }
            2 -> {
                val newValue = !screen.preferencesViewModel.getBoolean("is_clap_vibration")
                ClapToFindScreen.setToggleImage(newValue, binding.vibrationSwitch)
                screen.preferencesViewModel.putBoolean("is_clap_vibration", !screen.preferencesViewModel.getBoolean("is_clap_vibration"))
            }
            else -> {
                val newValue = !screen.preferencesViewModel.getBoolean("is_clap_flashlight")
                ClapToFindScreen.setToggleImage(newValue, binding.flashlightSwitch)
                screen.preferencesViewModel.putBoolean("is_clap_flashlight", !screen.preferencesViewModel.getBoolean("is_clap_flashlight"))
            }
        }
    }
}
