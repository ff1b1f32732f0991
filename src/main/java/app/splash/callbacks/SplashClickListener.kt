package app.splash.callbacks

import android.view.View
import app.util.ToastUtil
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.splash.SplashScreen

/** 0 = the privacy-policy text opens its link, 1 = get started: stored, then the loading state. */
class SplashClickListener(private val screen: SplashScreen, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> screen.context?.let { ToastUtil.openPrivacyPolicy(it) }
            else -> {
                screen.preferencesViewModel.putBoolean("get_started", true)
                screen.updateLoadingState()
            }
        }
    }
}
