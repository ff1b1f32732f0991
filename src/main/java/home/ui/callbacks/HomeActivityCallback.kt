package home.ui.callbacks

import android.app.Activity
import events.ScreenEventType
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.home.HomeScreen

class HomeActivityCallback(private val screen: HomeScreen, private val requestCode: Int) : (Any) -> Unit {
    override fun invoke(p: Any) {
        // p must be an Activity or the cast throws; requestCode goes to both callbacks.
        val activity = p as Activity
        screen.settingsViewModel.showAd(
            activity, ScreenEventType.HOME_SCREEN,
            MicPermissionRequest(screen, requestCode, 1),
            MicPermissionRequest(screen, requestCode, 2)
        )
    }
}
