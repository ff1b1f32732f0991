package com.melravel.antitheftalarm.donottouch.phonesecurity.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.melravel.antitheftalarm.donottouch.phonesecurity.R

/** Binding of dialog_alarm_delay: the five delay tiles and Apply. */
class DialogAlarmDelayBinding(private val rootView: View) : ViewBinding {
    val btnDelay0s: TextView = rootView.findViewById(R.id.btnDelay0s)
    val btnDelay5s: TextView = rootView.findViewById(R.id.btnDelay5s)
    val btnDelay10s: TextView = rootView.findViewById(R.id.btnDelay10s)
    val btnDelay15s: TextView = rootView.findViewById(R.id.btnDelay15s)
    val btnDelay20s: TextView = rootView.findViewById(R.id.btnDelay20s)
    val applyButton: TextView = rootView.findViewById(R.id.applyButton)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogAlarmDelayBinding =
            DialogAlarmDelayBinding(inflater.inflate(R.layout.dialog_alarm_delay, null, false))
    }
}
