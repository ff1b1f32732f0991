package app.alarm.detect

import com.melravel.antitheftalarm.donottouch.phonesecurity.service.AntiTheftService

class WhistleVibrationTrigger(private val service: AntiTheftService) {
    fun trigger() {
        // Passes the whistle-specific preference keys for vibration and flashlight.
        AntiTheftService.launchAction(service, "is_whistle_vibration", "is_whistle_flashlight")
    }
}
