/*
 * Handles back navigation for the motion detection screen, chosen by mode: mode 0 shows an ad tied
 * to the back event before continuing, and any other mode calls the screen's own back handling.
 */
package app.motion.ui

import android.app.Activity

import androidx.activity.OnBackPressedCallback

import events.ScreenEventType

import com.melravel.antitheftalarm.donottouch.phonesecurity.features.motion.MotionDetectionScreen

class MotionBackCallback(
    private val screen: MotionDetectionScreen,
    private val mode: Int,
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                // In mode 0 the argument must be an Activity; any other value throws
                // ClassCastException before the ad is requested.
                val activity = value as Activity
                screen.adViewModel.showAd(
                    activity,
                    ScreenEventType.BACK_MOTION_DETECTION,
                    MotionPermissionAction(screen, 1),
                    MotionPermissionAction(screen, 2),
                )
            }
            else -> {
                value as OnBackPressedCallback
                screen.handleBack()
            }
        }
    }
}
