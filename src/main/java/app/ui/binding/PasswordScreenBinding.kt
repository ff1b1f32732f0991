/*
 * Exposes the password screen's views. The root comes first, and intruderSwitch takes the place of
 * the menu and PIN switches. Unlike the pill-layout bindings, protectionView is kept as a
 * property, while the flashlight and vibration rows are constructor parameters only. The class
 * implements plain ViewBinding.
 */
package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Binding of password_protection_screen, built by PasswordProtectionScreen.createBinding. */
class PasswordScreenBinding(
    private val rootView: ConstraintLayout,
    val delayTime: AppCompatTextView,
    val delayView: View,
    val flashlightSwitch: AppCompatImageView,
    flashlightView: View,
    val intruderSwitch: AppCompatImageView,
    val backButton: AppCompatImageView,
    val protectionView: View,
    val selectToneView: View,
    val statusIcon: AppCompatImageView,
    val statusText: AppCompatTextView,
    val subtitleText: AppCompatTextView,
    val toneImage: AppCompatImageView,
    val toneName: AppCompatTextView,
    val vibrationSwitch: AppCompatImageView,
    vibrationView: View,
) : ViewBinding {
    /**
     * Returns the layout's root ConstraintLayout, the view the screen inflates and shows.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
