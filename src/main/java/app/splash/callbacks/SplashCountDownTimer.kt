package app.splash.callbacks

import android.os.CountDownTimer
import app.ui.DispatchRunnable
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.splash.SplashScreen

/** The splash's wait: when it runs out, the splash ad is shown or the app goes on (DispatchRunnable kind 8). */
class SplashCountDownTimer(private val screen: SplashScreen, millis: Long) : CountDownTimer(millis, 1000) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        DispatchRunnable(screen, 8).run()
    }
}
