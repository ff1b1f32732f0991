package app.alarm.detect

import android.view.View
import com.melravel.antitheftalarm.donottouch.phonesecurity.service.AntiTheftService

/** The alarm overlay's controls: kind 0 deletes the last PIN digit, kind 1 stops the alarm (no PIN set). */
class AlarmOverlayClickListener(private val service: AntiTheftService, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                if (service.pinBuilder.isNotEmpty()) service.pinBuilder.setLength(service.pinBuilder.length - 1)
                service.updateIndicators(false)
            }
            else -> {
                service.stopAlarmEffects()
                service.removeOverlay()
            }
        }
    }
}
