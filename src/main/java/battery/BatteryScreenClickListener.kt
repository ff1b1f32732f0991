/*
 * Routes the battery-full screen's clicks by kind. 0 goes back, 1 toggles battery-full detection,
 * 2 opens the tone list, and any other kind opens the PIN screen. The toggle inverts the stored
 * flag, then updates the views, saves the flag and reports it as FeatureType.BATTERY_FULL before
 * refreshUi.
 */
package battery

import android.view.View
import app.main.FeatureType
import app.util.ToastUtil
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.battery.BatteryFullScreen
import navigation.AlarmNavigator

/** 0 = back icon, 1 = battery-full detection switch (the pill), 2 = tone row, 3 = menu (change PIN) */
class BatteryScreenClickListener(private val screen: BatteryFullScreen, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> AlarmNavigator.findNavController(screen).navigateUp()
            1 -> {
                // A stored false becomes true and a true becomes false, so repeated clicks
                // alternate.
                val newValue = !screen.preferencesViewModel.getBoolean("is_battery_full_detection")
                screen.updateStateViews(newValue)
                screen.preferencesViewModel.putBoolean("is_battery_full_detection", newValue)
                screen.sendFeatureToggle(FeatureType.BATTERY_FULL, newValue)
                screen.refreshUi()
            }
            2 -> ToastUtil.navigate(AlarmNavigator.findNavController(screen), R.id.action_battery_to_tones)
            else -> ToastUtil.navigate(AlarmNavigator.findNavController(screen), R.id.action_battery_to_pin_code)
        }
    }
}
