/*
 * One click listener class serves four rows of the whistle settings grid, picked by kind. Kinds 2
 * and 3 flip a stored flag and its switch image. Any kind above 2 acts as the flashlight switch.
 */
package whistle

import android.view.View
import app.ui.binding.IconGridBinding
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.whistle.WhistleFindScreen

/** 0 = delay picker, 1 = PIN switch, 2 = vibration switch, 3 = flashlight switch */
class WhistleSwitchListener(
    private val screen: WhistleFindScreen,
    private val binding: IconGridBinding,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val prefs = screen.preferencesViewModel
        when (kind) {
            // The chosen delay text reaches the grid's delay label through WhistleToneCallback.
            0 -> screen.showDelayPicker(WhistleToneCallback(binding, 1))
            1 -> {
                val newValue = !prefs.getBoolean("is_pin_code")
                WhistleFindScreen.setSwitchImage(newValue, binding.pinCodeSwitch)
                // Here the listener stores no flag itself; the new value goes to
                // applyPinCodeOption together with the PIN screen's navigation action.
                screen.applyPinCodeOption(R.id.action_whistle_to_pin_code, newValue)
            }
            2 -> {
                val newValue = !prefs.getBoolean("is_whistle_vibration")
                WhistleFindScreen.setSwitchImage(newValue, binding.vibrationSwitch)
                prefs.putBoolean("is_whistle_vibration", newValue)
            }
            else -> {
                val newValue = !prefs.getBoolean("is_whistle_flashlight")
                WhistleFindScreen.setSwitchImage(newValue, binding.flashlightSwitch)
                prefs.putBoolean("is_whistle_flashlight", newValue)
            }
        }
    }
}
