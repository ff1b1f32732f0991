/*
 * Exposes the clap screen's delay and tone rows, switches, icons and texts as its
 * ScreenViewBinding. The flashlight, protection and vibration rows are constructor parameters
 * only. The parameter order matches the battery-full binding but not the anti-pocket or charger
 * ones, so callers must follow this list.
 */
package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import ui.ScreenViewBinding

/** Binding of fragment_clap_to_find_screen (the shared pill layout), built by ClapToFindScreen.createBinding. */
class ClapScreenBinding(
    val delayView: View,
    flashlightView: View,
    protectionView: View,
    val selectToneView: View,
    vibrationView: View,
    val alriTixMenu: AppCompatImageView,
    val backButton: AppCompatImageView,
    val flashlightSwitch: AppCompatImageView,
    val pinCodeSwitch: AppCompatImageView,
    val statusIcon: AppCompatImageView,
    val toneImage: AppCompatImageView,
    val vibrationSwitch: AppCompatImageView,
    val delayTime: AppCompatTextView,
    val statusText: AppCompatTextView,
    val subtitleText: AppCompatTextView,
    val toneName: AppCompatTextView,
    private val rootView: ConstraintLayout
) : ScreenViewBinding {
    /**
     * Returns the layout's root ConstraintLayout, the view the screen inflates and shows.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
