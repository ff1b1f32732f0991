/*
 * Handles two screen events by kind: kind 0 receives a Boolean grant result and shows the info
 * dialog on a denial, and any other kind implements press-back-twice-to-exit.
 */
package home.ui.callbacks

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.ui.DispatchRunnable
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.home.HomeScreen

/** 0 = result handler, 1 = back-press callback */
class BackPressHandler(private val screen: HomeScreen, private val kind: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val granted = value as Boolean
                if (!granted) screen.showInfoDialog()
            }
            else -> {
                if (screen.backPressedOnce) {
                    screen.activity?.finish()
                } else {
                    // On the first press, set the flag, show the press-again toast, and post
                    // DispatchRunnable kind 4 to the main looper to run 2000 ms later.
                    screen.backPressedOnce = true
                    Toast.makeText(screen.context, screen.context?.getString(R.string.press_again_to_exit).toString(), Toast.LENGTH_SHORT).show()
                    Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(screen, 4), 2000)
                }
            }
        }
    }
}
