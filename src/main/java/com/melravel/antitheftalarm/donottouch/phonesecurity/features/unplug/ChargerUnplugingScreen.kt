/*
 * Shows the settings screen for unplug-charge detection, laid out from R.layout.charger_unplug,
 * and wires its controls. createBinding resolves the child views into a ChargerUnplugBinding. The
 * rest of the class reaches those views by casting the inherited binding back to that type.
 * onViewCreated first fills the views from preferencesViewModel through bindSettings. It then
 * attaches listener objects that receive this fragment and, for the switches, the binding itself.
 * updateSwitchState and setSwitchImage only change drawables and colors for an on/off value they
 * are given, so the caller must read the state from preferences first.
 */
package com.melravel.antitheftalarm.donottouch.phonesecurity.features.unplug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.ui.binding.ChargerUnplugBinding
import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBindings
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import app.main.BaseFragment
import app.sounds.PreferencesViewModel
import ui.ScreenViewBinding
import app.unplug.listeners.ChargerClickListener
import app.unplug.listeners.ChargerSwitchClickListener
import app.unplug.listeners.TextUpdateCallback
import utils.ViewUtils

class ChargerUnplugingScreen : BaseFragment<ScreenViewBinding>(R.layout.charger_unplug) {

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the overlay permission result is handled again each time the
        // fragment comes back to the foreground, not only on first display.
        handleOverlayPermissionResult()
    }

    override fun onViewCreated(view: View) {
        // Views are filled from preferences before any listener is attached. If binding is null,
        // the safe cast yields null, and both bindSettings and the block below do nothing.
        bindSettings()
        (binding as ChargerUnplugBinding?)?.let {
            // Instances of the same listener class differ only by the integer argument. The switch
            // listeners also get the binding, so they can reach its views.
            it.backButton.setOnClickListener(ChargerClickListener(this, 0))
            it.statusIcon.setOnClickListener(ChargerClickListener(this, 1))
            it.selectToneView.setOnClickListener(ChargerClickListener(this, 2))
            it.delayView.setOnClickListener(ChargerSwitchClickListener(this, it, 0))
            it.pinCodeSwitch.setOnClickListener(ChargerSwitchClickListener(this, it, 1))
            it.vibrationSwitch.setOnClickListener(ChargerSwitchClickListener(this, it, 2))
            // After this last switch is wired, alriTixMenu is shown only for a non-empty stored
            // pin code. takeIf turns an empty pin into null, so the comparison gives false and the
            // menu is hidden.
            it.flashlightSwitch.setOnClickListener(ChargerSwitchClickListener(this, it, 3))

            (PreferencesViewModel.getPinCode(preferencesViewModel)
                .takeIf { pin -> pin.isNotEmpty() } != null).let { hasPin ->
                    if (hasPin) ViewUtils.show(it.alriTixMenu) else ViewUtils.hide(it.alriTixMenu)
                }
        }
    }

    /**
     * Builds the binding by hand, resolving each child id under the inflated root and throwing
     * when one is absent.
     */
    override fun createBinding(view: View): ScreenViewBinding {
        // Every required child view is looked up in turn; the id of the first missing one is reported
        var id = R.id.anti_pocket_menu
        // run lets a missing view jump past the block with return@run, while a full set of lookups
        // returns straight out of createBinding from inside it. For example, if delay_time is
        // absent, id already holds R.id.delay_time when its lookup fails, so that name reaches the
        // exception.
        run {
            val alriTixMenu = ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@run
            id = R.id.delay_icon
            // A lookup whose result is discarded only checks that the view exists. The cast to the
            // nullable type still throws ClassCastException if the view with that id has a
            // different class.
            ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@run
            id = R.id.delay_label
            ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.delay_time
            val delayTime = ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.delay_view
            val delayView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.flashlight_switch
            val flashlightSwitch = ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@run
            id = R.id.flashlight_title
            ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.flashlight_view
            val flashlightView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.guideline
            ViewBindings.findChildViewById(view, id) as Guideline? ?: return@run
            id = R.id.guideline2
            ViewBindings.findChildViewById(view, id) as Guideline? ?: return@run
            id = R.id.lottie_unplug
            ViewBindings.findChildViewById(view, id) as LottieAnimationView? ?: return@run
            id = R.id.pin_code_icon
            ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@run
            id = R.id.pin_code_switch
            val pinCodeSwitch = ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@run
            id = R.id.pin_code_title
            ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.protection_view
            val protectionView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.scan_animation
            ViewBindings.findChildViewById(view, id) as LottieAnimationView? ?: return@run
            id = R.id.select_tone_title
            ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.select_tone_view
            val selectToneView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.status_icon
            val statusIcon = ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@run
            id = R.id.status_text
            val statusText = ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.subtitle_text
            val subtitleText = ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.tone_image
            val toneImage = ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@run
            id = R.id.tone_name
            val toneName = ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.unplug_back
            val backButton = ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@run
            id = R.id.vibration_switch
            val vibrationSwitch = ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@run
            id = R.id.vibration_title
            ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.vibration_view
            val vibrationView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.warning_text
            ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            // Arguments are positional and must follow the ChargerUnplugBinding constructor; here
            // backButton comes before vibrationSwitch. The root cast throws if the inflated view
            // is not a ConstraintLayout.
            return ChargerUnplugBinding(
                delayView, flashlightView, protectionView, selectToneView,
                vibrationView, alriTixMenu, flashlightSwitch, pinCodeSwitch, statusIcon,
                toneImage, backButton, vibrationSwitch, delayTime, statusText,
                subtitleText, toneName, view as ConstraintLayout
            )
        }
        // Reached only through a return@run, so id is the one whose lookup failed.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Copies stored settings into the views. It does not write any preferences.
     */
    fun bindSettings() {
        (binding as ChargerUnplugBinding?)?.let {
            // One detection flag drives the status icon, its text color, the status label and the
            // subtitle together.
            val isChargerDetection =
                PreferencesViewModel.getBoolean(preferencesViewModel, "is_unplug_charge_detection")
            updateSwitchState(isChargerDetection)
            it.statusText.setText(getString(if (isChargerDetection) R.string.turnOn else R.string.turnOf))
            it.subtitleText.setText(getString(if (isChargerDetection) R.string.unplugCharger2 else R.string.unplugCharger1))

            // getInt takes the default first and the key second, the reverse of getString below.
            // The stored int is used directly as a drawable resource id.
            val toneImgRes = preferencesViewModel.getInt(R.drawable.ic_pill_tone_default, "selected_tone_img")
            it.toneImage.setImageResource(toneImgRes)
            it.toneName.setText(
                preferencesViewModel.getString(
                    "selected_tone_name",
                    context?.getString(R.string.soundScream)!!
                )
            )
            // The delay label is not set here. A TextUpdateCallback built on this binding is
            // handed to getCurrentDelayLabel, which supplies the text.
            getCurrentDelayLabel(TextUpdateCallback(it, 0))

            // Each remaining switch only reflects its stored boolean through setSwitchImage.
            setSwitchImage(PreferencesViewModel.getBoolean(preferencesViewModel, "is_pin_code"), it.pinCodeSwitch)
            setSwitchImage(
                PreferencesViewModel.getBoolean(preferencesViewModel, "is_unplug_charge_vibration"),
                it.vibrationSwitch
            )
            setSwitchImage(
                PreferencesViewModel.getBoolean(preferencesViewModel, "is_unplug_charge_flashlight"),
                it.flashlightSwitch
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The bar colors are set before BaseFragment creates the view.
        setBarColors(R.color.blue, R.color.main_color, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * On shows button_on with main_color text; off shows button_off with blue text.
     */
    fun updateSwitchState(isOn: Boolean) {
        (binding as ChargerUnplugBinding?)?.let {
            it.statusIcon.setImageResource(if (isOn) R.drawable.button_on else R.drawable.button_off)
            ViewUtils.setTextColorRes(it.statusText, if (isOn) R.color.main_color else R.color.blue)
        }
    }

    companion object {
        /**
         * Uses no fragment state, so it works on any image view and flag it is given.
         */
        fun setSwitchImage(isOn: Boolean, iconView: AppCompatImageView) {
            iconView.setImageResource(if (isOn) R.drawable.switch_on else R.drawable.switch_off)
        }
    }
}
