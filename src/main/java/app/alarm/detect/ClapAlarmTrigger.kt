package app.alarm.detect

import com.melravel.antitheftalarm.donottouch.phonesecurity.service.AntiTheftService

class ClapAlarmTrigger(private val service: AntiTheftService) {
    fun trigger() {
        // Passes the clap-specific preference keys for vibration and flashlight.
        AntiTheftService.launchAction(service, "is_clap_vibration", "is_clap_flashlight")
    }
}
