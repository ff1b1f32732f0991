package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import ui.ScreenViewBinding

/** Binding of charger_unplug (the shared pill layout), built by ChargerUnplugingScreen.createBinding. */
class ChargerUnplugBinding(
    val detectionFrame: View,
    flashlightFrame: View,
    pinCodeFrame: View,
    val helpLabel: View,
    vibrationFrame: View,
    val alriTixMenu: AppCompatImageView,
    val flashlightSwitch: AppCompatImageView,
    val pinCodeSwitch: AppCompatImageView,
    val detectionIcon: AppCompatImageView,
    val toneIcon: AppCompatImageView,
    val backIcon: AppCompatImageView,
    val vibrationSwitch: AppCompatImageView,
    val delayText: AppCompatTextView,
    val detectionLabel: AppCompatTextView,
    val detectionHint: AppCompatTextView,
    val toneName: AppCompatTextView,
    private val rootView: ConstraintLayout
) : ScreenViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
