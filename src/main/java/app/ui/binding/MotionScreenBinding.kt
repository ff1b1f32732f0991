/*
 * Exposes the motion screen's delay and tone rows, switches, icons and texts. It implements plain
 * ViewBinding, not ScreenViewBinding like the other pill screens. backButton sits after
 * flashlightSwitch here, so positional construction must follow this list.
 */
package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Binding of motion_detection_screen, built by MotionDetectionScreen.createBinding. */
class MotionScreenBinding(
    val delayView: View,
    flashlightView: View,
    protectionView: View,
    val selectToneView: View,
    vibrationView: View,
    val alriTixMenu: AppCompatImageView,
    val flashlightSwitch: AppCompatImageView,
    val backButton: AppCompatImageView,
    val pinCodeSwitch: AppCompatImageView,
    val statusIcon: AppCompatImageView,
    val toneImage: AppCompatImageView,
    val vibrationSwitch: AppCompatImageView,
    val delayTime: AppCompatTextView,
    val statusText: AppCompatTextView,
    val subtitleText: AppCompatTextView,
    val toneName: AppCompatTextView,
    private val rootView: ConstraintLayout,
) : ViewBinding {
    /**
     * Returns the layout's root ConstraintLayout, the view the screen inflates and shows.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
