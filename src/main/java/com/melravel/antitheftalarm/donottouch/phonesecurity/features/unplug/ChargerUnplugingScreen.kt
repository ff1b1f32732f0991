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
        handleOverlayPermissionResult()
    }

    override fun onViewCreated(view: View) {
        // This call and the block below do nothing when binding is null, but a non-null binding of
        // another type throws ClassCastException.
        bindSettings()
        (binding as ChargerUnplugBinding?)?.let {
            it.backIcon.setOnClickListener(ChargerClickListener(this, 0))
            it.detectionIcon.setOnClickListener(ChargerClickListener(this, 1))
            it.helpLabel.setOnClickListener(ChargerClickListener(this, 2))
            it.detectionFrame.setOnClickListener(ChargerSwitchClickListener(this, it, 0))
            it.pinCodeSwitch.setOnClickListener(ChargerSwitchClickListener(this, it, 1))
            it.vibrationSwitch.setOnClickListener(ChargerSwitchClickListener(this, it, 2))
            it.flashlightSwitch.setOnClickListener(ChargerSwitchClickListener(this, it, 3))

            (PreferencesViewModel.getPinCode(preferencesViewModel)
                .takeIf { pin -> pin.isNotEmpty() } != null).let { hasPin ->
                    if (hasPin) ViewUtils.show(it.alriTixMenu) else ViewUtils.hide(it.alriTixMenu)
                }
        }
    }

    override fun createBinding(view: View): ScreenViewBinding {
        // Every required child view is looked up in turn; the id of the first missing one is reported
        var id = 2131296375
        // Inside this inline block, return@run only leaves the block and falls through to the
        // throw below, while the plain return at the end leaves createBinding with the finished
        // binding.
        run {
            // Each id is assigned before its lookup, so when a lookup yields null, id still holds
            // the one that failed. A view of the wrong type throws ClassCastException here instead
            // of reaching the message below.
            val alriTixMenu = ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@run
            id = 2131296475
            // Results that are not kept are still required. Removing such a line stops the layout
            // from failing when that view is absent.
            ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@run
            id = 2131296476
            ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = 2131296477
            val detectionTitle = ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = 2131296478
            val detectionFrame = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131296551
            val flashlightSwitch = ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@run
            id = 2131296552
            ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = 2131296553
            val flashlightFrame = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131296577
            ViewBindings.findChildViewById(view, id) as Guideline? ?: return@run
            id = 2131296579
            ViewBindings.findChildViewById(view, id) as Guideline? ?: return@run
            id = 2131296615
            ViewBindings.findChildViewById(view, id) as LottieAnimationView? ?: return@run
            id = 2131296802
            ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@run
            id = 2131296804
            val pinCodeSwitch = ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@run
            id = 2131296805
            ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = 2131296806
            val pinCodeFrame = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131296850
            ViewBindings.findChildViewById(view, id) as LottieAnimationView? ?: return@run
            id = 2131296893
            ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = 2131296894
            val helpLabel = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131296941
            val detectionIcon = ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@run
            id = 2131296944
            val detectionLabel = ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = 2131296975
            val detectionHint = ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = 2131297010
            val toneIcon = ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@run
            id = 2131297011
            val toneName = ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = 2131297048
            val backIcon = ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@run
            id = 2131297056
            val vibrationSwitch = ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@run
            id = 2131297057
            ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = 2131297058
            val vibrationFrame = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131297077
            ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            // Arguments are positional, so their order must match the ChargerUnplugBinding
            // constructor. The root cast throws if the view is not a ConstraintLayout.
            return ChargerUnplugBinding(
                detectionFrame, flashlightFrame, pinCodeFrame, helpLabel,
                vibrationFrame, alriTixMenu, flashlightSwitch, pinCodeSwitch, detectionIcon,
                toneIcon, backIcon, vibrationSwitch, detectionTitle, detectionLabel,
                detectionHint, toneName, view as ConstraintLayout
            )
        }
        // getResourceName throws Resources.NotFoundException if the id is not a known resource,
        // which replaces the message below.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun bindSettings() {
        (binding as ChargerUnplugBinding?)?.let {
            // One flag drives the icon, the label colour, the label text and the hint, so they
            // agree after every call.
            val isChargerDetection =
                PreferencesViewModel.getBoolean(preferencesViewModel, "is_unplug_charge_detection")
            updateSwitchState(isChargerDetection)
            it.detectionLabel.setText(getString(if (isChargerDetection) R.string.turnOn else R.string.turnOf))
            it.detectionHint.setText(getString(if (isChargerDetection) R.string.unplugCharger2 else R.string.unplugCharger1))

            // The stored int goes straight to setImageResource, so it must be a drawable resource
            // id.
            val toneImgRes = preferencesViewModel.getInt(2131165689, "selected_tone_img")
            it.toneIcon.setImageResource(toneImgRes)
            it.toneName.setText(
                preferencesViewModel.getString(
                    "selected_tone_name",
                    context?.getString(R.string.soundScream)!!
                )
            )
            getCurrentDelayLabel(TextUpdateCallback(it, 0))

            // "is_pin_code" has no feature prefix, unlike the vibration and flashlight keys, so
            // WhistleFindScreen reads and shows the same setting.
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
        setBarColors(R.color.blue, R.color.main_color, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Only the icon and the label colour change here. Label and hint text are set in bindSettings,
     * so a caller that toggles the state must update those too.
     */
    fun updateSwitchState(isOn: Boolean) {
        (binding as ChargerUnplugBinding?)?.let {
            it.detectionIcon.setImageResource(if (isOn) R.drawable.button_on else R.drawable.button_off)
            ViewUtils.setTextColorRes(it.detectionLabel, if (isOn) R.color.main_color else R.color.blue)
        }
    }

    companion object {
        /**
         * Takes the view directly, so it works without the fragment's binding.
         */
        fun setSwitchImage(isOn: Boolean, iconView: AppCompatImageView) {
            iconView.setImageResource(if (isOn) R.drawable.switch_on else R.drawable.switch_off)
        }
    }
}
