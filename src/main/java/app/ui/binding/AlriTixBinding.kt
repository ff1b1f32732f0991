package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import ui.ScreenViewBinding

/** Binding of the anti-pocket (layout fragment_anti_pocket), built by AlriTixScreen.createBinding (the shared pill layout). */
class AlriTixBinding(
    val alarmSound: View,
    flashlightView: View,
    pinCodeView: View,
    val toneRow: View,
    vibrationView: View,
    val back: AppCompatImageView,
    val alriTixMenu: AppCompatImageView,
    val flashlightSwitch: AppCompatImageView,
    val pinCodeSwitch: AppCompatImageView,
    val pill: AppCompatImageView,
    val tone: AppCompatImageView,
    val vibrationSwitch: AppCompatImageView,
    val delayText: AppCompatTextView,
    val setAlarm: AppCompatTextView,
    val tone_one: AppCompatTextView,
    val tone_name: AppCompatTextView,
    private val rootView: ConstraintLayout
) : ScreenViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
