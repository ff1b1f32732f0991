/*
 * One listener class serves three whistle-screen views, picked by kind. Any kind other than 0 or 1
 * opens the tone list through the navigation action.
 */
package whistle

import android.view.View
import app.main.FeatureType
import app.util.ToastUtil
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.whistle.WhistleFindScreen
import navigation.AlarmNavigator

/** 0 = back icon, 1 = whistle detection switch, 2 = tone row */
class WhistleClickListener(private val screen: WhistleFindScreen, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> screen.navigateBack()
            1 -> {
                // Reads the stored flag and inverts it once. The same new value then sets the
                // icon, is stored, is sent to the detection side and is followed by a settings
                // redraw.
                val newValue = !screen.preferencesViewModel.getBoolean("is_whistle_detection")
                screen.updateSwitchState(newValue)
                screen.preferencesViewModel.putBoolean("is_whistle_detection", newValue)
                screen.sendFeatureToggle(FeatureType.WHISTLE, newValue)
                screen.bindSettings()
            }
            else -> ToastUtil.navigate(AlarmNavigator.findNavController(screen), R.id.action_whistle_to_tones)
        }
    }
}
