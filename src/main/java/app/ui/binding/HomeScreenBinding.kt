/*
 * Gives the home hub's seven feature cards and its premium and settings icons to the screen as its
 * ScreenViewBinding. Unlike the pill-layout bindings, the root comes first here.
 */
package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import ui.ScreenViewBinding

/** Binding of fragment_home_screen: the nine buttons of the home hub. */
class HomeScreenBinding(
    private val rootView: ConstraintLayout,
    val antiPocketCard: View,
    val batteryCard: View,
    val clapCard: View,
    val motionCard: View,
    val passwordCard: View,
    val premiumIcon: AppCompatImageView,
    val settingsIcon: AppCompatImageView,
    val unplugCard: View,
    val whistleCard: View
) : ScreenViewBinding {

    override fun getRoot(): ConstraintLayout = rootView
}
