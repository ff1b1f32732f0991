package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import ui.ScreenViewBinding

/** Binding of fragment_home_screen: the nine buttons of the home hub. */
class HomeScreenBinding(
    private val rootView: ConstraintLayout,
    val btnTextShare: View,
    val btnSetupAlarm: View,
    val btnUnplugAlert: View,
    val btnBackClap: View,
    val btnGhostLogin: View,
    val premiumInApp: AppCompatImageView,
    val btnWrongPasscode: AppCompatImageView,
    val btnAlarmRecord: View,
    val btnSetting: View
) : ScreenViewBinding {

    override fun getRoot(): ConstraintLayout = rootView
}
