package alritix

import android.app.Activity
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.alritix.AlriTixScreen
import events.ScreenEventType

class AlriTixCallback(
    val screen: AlriTixScreen,
    val kind: Int,
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        // Kind 0 requires value to be an Activity or the cast throws. Every other kind ignores value.
        when (kind) {
            0 -> {
                // Callbacks of kinds 3 and 4 are passed on to the view model.
                screen.adViewModel.showAd(
                    value as Activity,
                    ScreenEventType.BACK_ANTI_POCKET_DETECTION,
                    AlriTixActionCallback(screen, 3),
                    AlriTixActionCallback(screen, 4),
                )
            }
            else -> {
                // Back press callback registered with the dispatcher
                screen.handleBackNavigation()
            }
        }
    }
}
