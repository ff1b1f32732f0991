package app.main

import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import navigation.AlarmNavigator

/** Click handlers picked by [kind]: 0 = the "settings" link of the anti-pocket menu popup. */
class ToneClickCallback(private val kind: Int, private val first: Any, private val second: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                (first as PopupWindow).dismiss()
                AlarmNavigator.findNavController(second as Fragment).navigate(R.id.settingScreen)
            }
        }
    }
}
