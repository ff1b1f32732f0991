package app.main

import android.os.Bundle
import android.view.View
import app.dordario.ToneApplyViewHolder
import app.dordario.ToneViewHolder
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import navigation.AlarmNavigator

/**
 * Click handlers picked by [kind]: 3 = a row of the tone list (opens the apply screen on that
 * tone), 4 = a row of the apply screen's carousel (selects that tone).
 */
class ToneClickCallback(private val kind: Int, private val first: Any, private val second: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            3 -> {
                val holder = first as ToneViewHolder
                val position = holder.bindingAdapterPosition
                if (position == -1) return
                val args = Bundle().apply { putInt("selectedTone", position) }
                AlarmNavigator.findNavController(holder.adapter.listener).navigate(R.id.toneApplyScreen, args)
            }
            4 -> {
                val holder = first as ToneApplyViewHolder
                val position = holder.bindingAdapterPosition
                if (position == -1) return
                holder.adapter.listener.selectTone(position)
            }
        }
    }
}
