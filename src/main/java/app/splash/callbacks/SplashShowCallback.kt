package app.splash.callbacks

import com.melravel.antitheftalarm.donottouch.phonesecurity.features.splash.SplashScreen

/** 0 = the splash ad was closed, 1 = it could not be shown: either way the app goes on. */
class SplashShowCallback(private val screen: SplashScreen, private val kind: Int) : () -> Unit {
    override fun invoke() {
        SplashScreen.navigateNext(screen)
    }
}
