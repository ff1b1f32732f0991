/*
 * Builds and runs a settings screen for an alarm stored under is_battery_full_detection, using the
 * same view ids as AlriTixScreen but its own preference keys. createBinding resolves the inflated
 * fragment_battery_full layout into a BatteryFullBinding, and later methods cast the shared
 * binding back to that type, skipping their work while it is null. onViewCreated calls refreshUi
 * first to load the tone, delay, PIN, vibration and flashlight settings into the views. It then
 * attaches BatteryScreenClickListener and BatteryClickListener instances keyed by index. onResume
 * hands control to handleOverlayPermissionResult each time the fragment resumes.
 */
package com.melravel.antitheftalarm.donottouch.phonesecurity.features.battery

import batteryfull.BatteryClickListener
import battery.BatteryScreenClickListener
import batteryfull.BatteryTextSetter
import ui.ScreenViewBinding
import app.main.BaseFragment
import app.ui.binding.BatteryFullBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBindings
import util.setTextColorRes
import util.hide
import util.show
import com.melravel.antitheftalarm.donottouch.phonesecurity.R

class BatteryFullScreen : BaseFragment<ScreenViewBinding>(R.layout.fragment_battery_full) {
    override fun createBinding(view: View): ScreenViewBinding {
        // Every required view is looked up in turn; the id of the first missing one is reported
        var id = R.id.anti_pocket_menu
        // Each return@run ends only this inline block, leaving id on the lookup that failed, while
        // the return inside the block leaves createBinding. The menu id is checked first here, so
        // a layout with none of these views reports anti_pocket_menu.
        run {
            val alriTixMenu = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.battery_back
            val backButton = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.delay_icon
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.delay_label
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.delay_time
            val delayTime = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.delay_view
            val delayView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.flashlight_switch
            val flashlightSwitch = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.flashlight_title
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.flashlight_view
            val flashlightView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.guideline
            // The guideline, like the titles, icons and animation, is looked up only to prove it
            // exists and is not kept.
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@run
            id = R.id.pin_code_icon
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.pin_code_switch
            val pinCodeSwitch = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.pin_code_title
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.protection_view
            val protectionView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.scan_animation
            ViewBindings.findChildViewById<LottieAnimationView>(view, id) ?: return@run
            id = R.id.select_tone_title
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.select_tone_view
            val selectToneView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.status_icon
            val statusIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.status_text
            val statusText = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.subtitle_text
            val subtitleText = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tone_image
            val toneImage = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.tone_name
            val toneName = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.vibration_switch
            val vibrationSwitch = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.vibration_title
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.vibration_view
            val vibrationView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.warning_text
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run

            // Arguments must follow the BatteryFullBinding constructor order, where alriTixMenu
            // comes before backButton. A root that is not a ConstraintLayout throws ClassCastException.
            val batteryFullBinding = BatteryFullBinding(
                delayView,
                flashlightView,
                protectionView,
                selectToneView,
                vibrationView,
                alriTixMenu,
                backButton,
                flashlightSwitch,
                pinCodeSwitch,
                statusIcon,
                toneImage,
                vibrationSwitch,
                delayTime,
                statusText,
                subtitleText,
                toneName,
                view as ConstraintLayout
            )
            return batteryFullBinding
        }
        // The name has the full package:id/entry form; for example, a missing battery_back ends
        // the message with id/battery_back.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Copies every stored setting of this screen into the views and changes nothing when the
     * binding is null, so it can run again to resync after a setting changes.
     */
    fun refreshUi() {
        (binding as BatteryFullBinding?)?.apply {
            // Also passed to updateStateViews, so the status icon, its text color and both texts
            // are all derived from this single flag.
            val isAlarmSelected = preferencesViewModel.getBoolean("is_battery_full_detection")
            updateStateViews(isAlarmSelected)

            statusText.text = getString(if (isAlarmSelected) R.string.turnOn else R.string.turnOf)
            subtitleText.text = getString(if (isAlarmSelected) R.string.unplugCharger2 else R.string.unplugCharger1)
            toneImage.setImageResource(preferencesViewModel.getInt(R.drawable.ic_pill_tone_default, "selected_tone_img"))
            val defaultToneName = context?.getString(R.string.soundScream)
            // Requires an attached context, because the !! throws when the fallback name could not
            // be read.
            toneName.text = preferencesViewModel.getString("selected_tone_name", defaultToneName!!)
            // Inside apply, this is the binding, so the BatteryTextSetter is built from the views
            // rather than the fragment.
            getCurrentDelayLabel(BatteryTextSetter(this, 0))

           // The PIN switch reads the same is_pin_code key as AlriTixScreen, while vibration and
           // flashlight use battery_full keys of their own.
           setToggleImage(preferencesViewModel.getBoolean("is_pin_code"), pinCodeSwitch)

            setToggleImage( preferencesViewModel.getBoolean("is_battery_full_vibration"), vibrationSwitch)

            setToggleImage( preferencesViewModel.getBoolean("is_battery_full_flashlight"), flashlightSwitch)
        }
    }

    /**
     * Example: true gives button_on with main_color text, and false gives button_off with blue
     * text.
     */
    fun updateStateViews(isAlarmSelected: Boolean) {
        val backgroundRes = if (isAlarmSelected) R.drawable.button_on else R.drawable.button_off
        (binding as BatteryFullBinding?)?.statusIcon?.setImageResource(backgroundRes)
        (binding as BatteryFullBinding?)?.statusText?.setTextColorRes(if (isAlarmSelected) R.color.main_color else R.color.blue)
    }

    companion object {
        /**
         * Static on the class, so it maps a flag to switch_on or switch_off without needing a
         * fragment instance.
         */
        @JvmStatic
        fun setToggleImage(isEnabled: Boolean, imageView: AppCompatImageView) {
            imageView.setImageResource(if (isEnabled) R.drawable.switch_on else R.drawable.switch_off)
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after the view is created, whatever the
        // overlay permission state.
        handleOverlayPermissionResult()
    }


    /**
     * refreshUi runs before the listeners are attached, so the views already show stored state
     * when they become clickable.
     */
    override fun onViewCreated(view: View) {
        refreshUi()
        (binding as BatteryFullBinding?)?.apply {
            // The four screen listeners get indices 0 to 3 for back, status, tone row and menu.
            // The four toggle listeners below also get the binding.
            backButton.setOnClickListener(BatteryScreenClickListener(this@BatteryFullScreen,0))
            statusIcon.setOnClickListener(BatteryScreenClickListener(this@BatteryFullScreen,1))
            selectToneView.setOnClickListener(BatteryScreenClickListener(this@BatteryFullScreen,2))
            alriTixMenu.setOnClickListener(BatteryScreenClickListener(this@BatteryFullScreen,3))

            delayView.setOnClickListener(BatteryClickListener(this@BatteryFullScreen,this,0))

            pinCodeSwitch.setOnClickListener(BatteryClickListener(this@BatteryFullScreen,this,1))

            vibrationSwitch.setOnClickListener(BatteryClickListener(this@BatteryFullScreen,this,2))

            flashlightSwitch.setOnClickListener(BatteryClickListener(this@BatteryFullScreen,this,3))

            // The menu is shown only when a PIN code is set
            val pinCode = preferencesViewModel.getPinCode().takeIf { it.isNotEmpty() }
            // takeIf turns an empty PIN into null, so an empty string takes the hide branch.
            if (pinCode != null) {
                alriTixMenu.show()
            } else {
                alriTixMenu.hide()
            }
        }


    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before the base class inflates the layout, so each newly created view gets these
        // bar colors.
        setBarColors(R.color.blue, R.color.main_color, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }


}
