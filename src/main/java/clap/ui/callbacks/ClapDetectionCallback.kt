package clap.ui.callbacks

import com.melravel.antitheftalarm.donottouch.phonesecurity.features.clap.ClapToFindScreen
import navigation.AlarmNavigator

/** 3 = the back interstitial is on screen, 4 = it could not be shown: either way the screen is left. */
class ClapDetectionCallback(private val screen: ClapToFindScreen, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3, 4 -> AlarmNavigator.findNavController(screen).navigateUp()
        }
    }
}
