/*
 * One click listener serves the five delay buttons: kind picks the binding button and delay value
 * passed to ToneApplyScreen.onDelayClicked, 0 for instant, 1 to 3 for 15, 30 and 45, and any other
 * kind for 60.
 */
package app.dordario

import android.view.View
import app.ui.binding.RecyclerPanelBinding
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.alarm.ToneApplyScreen

internal class DurationClickListener(
    private val screen: ToneApplyScreen,
    private val binding: RecyclerPanelBinding,
    private val kind: Int
) : View.OnClickListener {
    /**
     * An unknown kind falls through to the 60 button rather than being ignored.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                screen.onDelayClicked(binding.delayButtonInstant, 0)
                return
            }
            1 -> {
                screen.onDelayClicked(binding.delayButton15, 15)
                return
            }
            2 -> {
                screen.onDelayClicked(binding.delayButton30, 30)
                return
            }
            3 -> {
                screen.onDelayClicked(binding.delayButton45, 45)
                return
            }
            else -> {
                screen.onDelayClicked(binding.delayButton60, 60)
                return
            }
        }
    }
}
