/*
 * Builds and runs a settings screen for an alarm whose on/off state is stored under
 * is_anti_pocket_detection. createBinding turns the inflated layout into an AlriTixBinding, and
 * every later method casts the shared binding back to that type, doing nothing while it is null.
 * onViewCreated first calls refreshUi to copy the stored tone, delay, PIN, vibration and
 * flashlight settings into the views. It then attaches click listeners and a back-press callback,
 * each given this fragment and an index. The back ad loaded there under BACK_ANTI_POCKET_DETECTION
 * is the one handleBackNavigation checks before leaving.
 */
package com.melravel.antitheftalarm.donottouch.phonesecurity.features.alritix

import alritix.AlriTixCallback
import alritix.AlriTixClickListener
import alritix.AlriTixToggleListener
import alritix.TextSetter
import ui.ScreenViewBinding
import app.main.BaseFragment
import app.ui.binding.AlriTixBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBindings
import android.provider.Settings
import util.setTextColorRes
import util.hide
import util.show
import utils.ViewUtils
import events.ScreenEventType
import navigation.AlarmNavigator
import com.melravel.antitheftalarm.donottouch.phonesecurity.R

/**
 * The base class is typed with ScreenViewBinding, so the concrete AlriTixBinding made by
 * createBinding is reached only through casts.
 */
class AlriTixScreen : BaseFragment<ScreenViewBinding>(R.layout.fragment_anti_pocket) {

    override fun createBinding(view: View): ScreenViewBinding {
        // Every required view is looked up in turn; the id of the first missing one is reported
        var id = R.id.anti_pocket_back
        // run is inline, so a return@run leaves only this block with id still naming the failed
        // lookup, while the return inside the block exits createBinding itself.
        run {
            val backButton = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.anti_pocket_menu
            val alriTixMenu = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.delay_icon
            // Views such as this icon are fetched only to check that they exist; the result is
            // discarded and never passed to the binding.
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
            // Arguments must follow the AlriTixBinding constructor order. The root is cast to
            // ConstraintLayout, so any other root type throws ClassCastException.
            val alriTixBinding = AlriTixBinding(
                delayView,
                flashlightView,
                protectionView,
                selectToneView,
                vibrationView,
                backButton,
                alriTixMenu,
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
            // Reached only when every lookup succeeded, so the code after the block runs only for
            // a missing view.
            return alriTixBinding
        }
        // getResourceName gives the full package:type/entry form, so a missing status_text yields
        // a message ending in id/status_text.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View) {
        refreshUi()
        // A null binding skips all wiring below, while a non-null binding of another type would
        // throw ClassCastException here.
        val binding = binding as AlriTixBinding?
        binding?.apply {
            backButton.setOnClickListener(AlriTixClickListener(this@AlriTixScreen, 0))
            alriTixMenu.setOnClickListener(AlriTixClickListener(this@AlriTixScreen, 1))
            activity?.onBackPressedDispatcher?.let {
                // Registered with viewLifecycleOwner, so the callback is dropped when this view is
                // destroyed and a recreated view registers a fresh one.
                it.addCallback(viewLifecycleOwner, onBackPressed = AlriTixCallback(this@AlriTixScreen, 1))
            }
            statusIcon.setOnClickListener(AlriTixClickListener(this@AlriTixScreen, 2))
            selectToneView.setOnClickListener(AlriTixClickListener(this@AlriTixScreen, 3))
            // Inside apply, this is the binding, so the toggle listeners get both the fragment and
            // its views, with indices 0 to 3 for the delay row and the three switches.
            delayView.setOnClickListener(AlriTixToggleListener(this@AlriTixScreen, this, 0))
            pinCodeSwitch.setOnClickListener(AlriTixToggleListener(this@AlriTixScreen, this, 1))
            vibrationSwitch.setOnClickListener(AlriTixToggleListener(this@AlriTixScreen, this, 2))
            flashlightSwitch.setOnClickListener(AlriTixToggleListener(this@AlriTixScreen, this, 3))

            // The menu is hidden for a null or empty PIN code and shown otherwise. This is checked
            // once per view creation, not in refreshUi.
            val pinCode = preferencesViewModel.getPinCode()
            if (pinCode.isNullOrEmpty()) {
                alriTixMenu.hide()
            } else {
                alriTixMenu.show()
            }
        }
        context?.let {
            // Passes the premium flag along with this screen's event key, and is skipped when the
            // fragment has no context.
            adViewModel.loadAd(it, ScreenEventType.BACK_ANTI_POCKET_DETECTION, permissionViewModel.isPremium())
        }
    }

    override fun onResume() {
        super.onResume()
        // handleOverlayPermissionResult runs on a resume only while the draw-over-other-apps
        // permission is granted, so coming back after granting it triggers the handling.
        if (Settings.canDrawOverlays(requireContext())) {
            handleOverlayPermissionResult()
        }
    }


    /**
     * Re-reads every stored setting and writes it into the views, so calling it again resyncs the
     * screen after a setting changes.
     */
    fun refreshUi() {
        val binding = binding as AlriTixBinding?
        binding?.apply {
            val isAlarmSelected = preferencesViewModel.getBoolean("is_anti_pocket_detection")
            updateStateViews(isAlarmSelected)
            // Example: with the flag true the status reads turnOn and the subtitle unplugCharger2;
            // with it false, turnOf and unplugCharger1.
            statusText.text = getString(if (isAlarmSelected) R.string.turnOn else R.string.turnOf)
            subtitleText.text = getString(if (isAlarmSelected) R.string.unplugCharger2 else R.string.unplugCharger1)

            // The stored int is used directly as a drawable resource id, so whatever is saved
            // under selected_tone_img must be a valid drawable.
            toneImage.setImageResource(preferencesViewModel.getInt(R.drawable.ic_pill_tone_default, "selected_tone_img"))
            val defaultToneName = context?.getString(R.string.soundScream)
            // The !! needs the fragment to be attached to a context when this runs, because the
            // fallback name is read through context.
            toneName.text = preferencesViewModel.getString("selected_tone_name", defaultToneName!!)
            getCurrentDelayLabel(TextSetter(this, 0))

            // Read straight from the shared preferences with false as default, so a PIN flag that
            // was never saved shows the switch off.
            val isPinCode = preferencesViewModel.repository.preferences.sharedPreferences.getBoolean("is_pin_code", false)
            setToggleImage(isPinCode, pinCodeSwitch)
            setToggleImage(preferencesViewModel.getBoolean("is_anti_pocket_vibration"), vibrationSwitch)
            setToggleImage(preferencesViewModel.getBoolean("is_anti_pocket_flashlight"), flashlightSwitch)
        }
    }

    /**
     * Example: true gives button_on with main_color text, and false gives button_off with blue
     * text. Each view goes through its own cast, so a null binding changes nothing.
     */
    fun updateStateViews(isAlarmSelected: Boolean) {
        val backgroundRes = if (isAlarmSelected) R.drawable.button_on else R.drawable.button_off
        (binding as AlriTixBinding?)?.statusIcon?.setImageResource(backgroundRes)
        (binding as AlriTixBinding?)?.statusText?.setTextColorRes(if (isAlarmSelected) R.color.main_color else R.color.blue)
    }


    companion object {
        @JvmStatic
        fun setToggleImage(isEnabled: Boolean, imageView: AppCompatImageView) {
            imageView.setImageResource(if (isEnabled) R.drawable.switch_on else R.drawable.switch_off)
        }
    }


    /**
     * The key checked below matches the one passed to loadAd in onViewCreated, which ties the back
     * ad to this screen's load.
     */
    fun handleBackNavigation() {
        // Shows the back interstitial instead of leaving when one is loaded for this screen and
        // the user is not premium. Otherwise it navigates up.
        if (adViewModel.loadedAds[ScreenEventType.BACK_ANTI_POCKET_DETECTION] != null && !permissionViewModel.isPremium()) {
            ViewUtils.showInterstitialAd(this, AlriTixCallback(this, 0))
        } else {
            AlarmNavigator.findNavController(this).navigateUp()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set before the base class inflates the layout, so the colors apply each time the view is
        // created.
        setBarColors(R.color.blue, R.color.main_color, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }


}
