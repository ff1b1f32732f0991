package app.main

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.ui.DispatchRunnable
import com.melravel.antitheftalarm.donottouch.phonesecurity.service.AntiTheftService

/** Click handlers picked by [kind]: 7 = a digit key of the alarm overlay's PIN pad. */
class ToneClickCallback(private val kind: Int, private val first: Any, private val second: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            7 -> {
                val service = first as AntiTheftService
                if (service.pinBuilder.length >= PIN_LENGTH) return
                service.pinBuilder.append((second as AppCompatTextView).text)
                val complete = service.pinBuilder.length == PIN_LENGTH
                service.updateIndicators(complete)
                // The full code is checked a moment later, so the last dot is seen filled.
                if (complete) Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(service, 14), 300)
            }
        }
    }

    companion object {
        private const val PIN_LENGTH = 4
    }
}
