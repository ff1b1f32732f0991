package app.alarm.detect

import com.melravel.antitheftalarm.donottouch.phonesecurity.service.AntiTheftService

class MotionVibrationTrigger(private val service: AntiTheftService) {
    fun trigger() {
        // Passes the motion-specific preference keys for vibration and flashlight.
        AntiTheftService.launchAction(service, "is_motion_vibration", "is_motion_flashlight")
    }
}
