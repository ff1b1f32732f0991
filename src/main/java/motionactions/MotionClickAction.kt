package motionactions

import android.view.View
import app.main.FeatureType
import app.util.ToastUtil
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.motion.MotionDetectionScreen
import navigation.AlarmNavigator

/** The motion screen's back icon (0), status switch (1) and tone row (2). */
class MotionClickAction(
    private val screen: MotionDetectionScreen,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> screen.handleBack()
            1 -> {
                // The stored flag flips; the service starts or stops the accelerometer watch.
                val enable = !screen.preferencesViewModel.getBoolean("is_motion_detection")
                screen.updateStatusIcon(enable)
                screen.preferencesViewModel.putBoolean("is_motion_detection", enable)
                screen.sendFeatureToggle(FeatureType.MOTION, enable)
                screen.refreshSettings()
            }
            else -> ToastUtil.navigate(AlarmNavigator.findNavController(screen), R.id.action_motion_to_tones)
        }
    }
}
