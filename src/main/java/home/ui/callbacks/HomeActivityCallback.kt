package home.ui.callbacks

import android.app.Activity
import events.ScreenEventType
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.home.HomeScreen

class HomeActivityCallback(private val screen: HomeScreen, private val destination: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        // value must be an Activity or the cast throws; destination goes to both callbacks.
        val activity = value as Activity
        screen.adViewModel.showAd(
            activity, ScreenEventType.HOME_SCREEN,
            MicPermissionRequest(screen, destination, 1),
            MicPermissionRequest(screen, destination, 2)
        )
    }
}
