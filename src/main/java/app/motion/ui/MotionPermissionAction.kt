package app.motion.ui

import com.melravel.antitheftalarm.donottouch.phonesecurity.features.motion.MotionDetectionScreen
import navigation.AlarmNavigator

/** After the back interstitial (1: dismissed, 2: failed to show) the motion screen is left. */
class MotionPermissionAction(
    private val screen: MotionDetectionScreen,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        AlarmNavigator.findNavController(screen).navigateUp()
    }
}
