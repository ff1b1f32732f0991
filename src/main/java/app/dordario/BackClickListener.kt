package app.dordario

import android.view.View
import navigation.AlarmNavigator
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.alarm.SelectToneScreen

/** The tone list's back button: kind 0 leaves the list. */
class BackClickListener(private val screen: SelectToneScreen, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> AlarmNavigator.findNavController(screen).navigateUp()
        }
    }
}
