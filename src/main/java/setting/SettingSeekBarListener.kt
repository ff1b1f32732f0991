/*
 * Writes the sensitivity on every progress change, including changes made in code, since fromUser
 * is not read. Touch start and stop do nothing. putInt takes the value first and the key second.
 */
package setting

import android.widget.SeekBar
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.setting.SettingScreen

/** Stores the motion-sensitivity bar's value (0-100) as `motion_sensitivity`. */
class SettingSeekBarListener(private val screen: SettingScreen) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        screen.preferencesViewModel.putInt(progress, "motion_sensitivity")
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
