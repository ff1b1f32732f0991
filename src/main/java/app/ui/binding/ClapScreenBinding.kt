package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import ui.ScreenViewBinding

/** Binding of fragment_clap_to_find_screen (the shared pill layout), built by ClapToFindScreen.createBinding. */
class ClapScreenBinding(
    val layoutPinCode: View,
    flashlightRow: View,
    pinSwitchRow: View,
    val clapWhatIsDo: View,
    vibrationRow: View,
    val alriTixMenu: AppCompatImageView,
    val topBar: AppCompatImageView,
    val flashlightSwitch: AppCompatImageView,
    val pinCodeSwitch: AppCompatImageView,
    val backClapBtn: AppCompatImageView,
    val imgTone: AppCompatImageView,
    val vibrationSwitch: AppCompatImageView,
    val delayValueText: AppCompatTextView,
    val tvBackClap: AppCompatTextView,
    val tvBackClapDesc: AppCompatTextView,
    val tvToneName: AppCompatTextView,
    private val rootView: ConstraintLayout
) : ScreenViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
