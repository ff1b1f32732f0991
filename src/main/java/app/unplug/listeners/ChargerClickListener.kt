/*
 * Handles the charger-unplug screen's clicks, chosen by kind. 0 goes back. 1 flips the stored
 * detection flag, then pushes the new state to the views, preferences and service. Any other kind
 * opens the tone list.
 */
package app.unplug.listeners

import android.view.View
import app.main.FeatureType
import app.util.ToastUtil
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.unplug.ChargerUnplugingScreen
import navigation.AlarmNavigator

/** 0 = back icon, 1 = charger-unplug detection switch, 2 = tone row */
class ChargerClickListener(private val screen: ChargerUnplugingScreen, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> AlarmNavigator.findNavController(screen).navigateUp()
            1 -> {
                // The new value is the stored flag inverted, so each click toggles it: a stored
                // false gives true, and true gives false.
                val newValue = !screen.preferencesViewModel.getBoolean("is_unplug_charge_detection")
                // The views change before the flag is saved, and sendFeatureToggle then reports
                // CHARGER_UNPLUG with the same value.
                screen.updateSwitchState(newValue)
                screen.preferencesViewModel.putBoolean("is_unplug_charge_detection", newValue)
                screen.sendFeatureToggle(FeatureType.CHARGER_UNPLUG, newValue)
                screen.bindSettings()
            }
            else -> ToastUtil.navigate(AlarmNavigator.findNavController(screen), R.id.action_unplug_to_tones)
        }
    }
}
