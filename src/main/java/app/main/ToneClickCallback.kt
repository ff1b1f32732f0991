package app.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.dordario.ToneApplyViewHolder
import app.dordario.ToneViewHolder
import app.ui.DispatchRunnable
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.service.AntiTheftService
import navigation.AlarmNavigator

/**
 * Click handlers picked by [kind]: 0 = the "change PIN" link of the anti-pocket menu popup,
 * 3 = a row of the tone list (opens the apply screen on that tone), 4 = a row of the apply
 * screen's carousel (selects that tone), 7 = a digit key of the alarm overlay's PIN pad.
 */
class ToneClickCallback(private val kind: Int, private val first: Any, private val second: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                (first as PopupWindow).dismiss()
                AlarmNavigator.findNavController(second as Fragment).navigate(R.id.action_anti_pocket_to_pin_code)
            }
            3 -> {
                val holder = first as ToneViewHolder
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return
                val args = Bundle().apply { putInt("selectedTone", position) }
                AlarmNavigator.findNavController(holder.adapter.listener).navigate(R.id.toneApplyScreen, args)
            }
            4 -> {
                val holder = first as ToneApplyViewHolder
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return
                holder.adapter.listener.selectTone(position)
            }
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
