/*
 * Shows the clap-detection settings screen and keeps its views in step with stored preferences.
 * onViewCreated first fills the views through refreshSettings, then attaches click listeners to
 * the back button, status icon, tone row, delay row and three toggle switches, and registers a
 * back-press callback. createBinding resolves every required child view by ID and builds the
 * ClapScreenBinding. refreshSettings and updateBackClapState reach that binding through a cast and
 * do nothing while it is null. navigateBack shows an interstitial only when an ad for
 * BACK_CLAP_DETECTION is loaded and the user is not premium; otherwise it navigates up.
 */
package com.melravel.antitheftalarm.donottouch.phonesecurity.features.clap

import app.main.BaseFragment
import app.ui.binding.ClapScreenBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import events.ScreenEventType
import clap.ui.callbacks.ClapPermissionCallback
import clap.ui.callbacks.ClapSettingsClickListener
import clapactions.ClapClickListener
import clap.ui.callbacks.TextSetter
import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBindings
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import ui.ScreenViewBinding
import navigation.AlarmNavigator
import utils.ViewUtils

class ClapToFindScreen : BaseFragment<ScreenViewBinding>(R.layout.fragment_clap_to_find_screen) {

    /**
     * Switches the status icon between the on and off switch drawables and the status text between
     * white and grey. For example, isEnabled = false gives switch_button_off and color_grey1.
     */
    fun updateBackClapState(isEnabled: Boolean) {
        val btnResId = if (isEnabled) R.drawable.button_switch_on else R.drawable.switch_button_off
        val textColor = if (isEnabled) R.color.color_white else R.color.color_grey1

        (binding as ClapScreenBinding?)?.statusIcon?.setImageResource(btnResId)
        (binding as ClapScreenBinding?)?.statusText?.run { ViewUtils.setTextColorRes(this, textColor) }
    }

    /**
     * Reads the stored clap settings and updates the views.
     */
    fun refreshSettings() {
        (binding as ClapScreenBinding?)?.apply {
            // Back Clap
            val isBackClapOn = preferencesViewModel.getBoolean("is_clap_detection")
            // One stored flag drives the icon, the text colour, the status text and the subtitle,
            // so all four always agree.
            updateBackClapState(isBackClapOn)
            statusText.text = getString(if (isBackClapOn) R.string.what_this_do else R.string.off)
            subtitleText.text = getString(if (isBackClapOn) R.string.unlock_by_knuckle else R.string.reaslty_cool)

            // Selected Tone
            toneImage.setImageResource(preferencesViewModel.getInt(R.drawable.tone1_icon, "selected_tone_img"))
            // Falls back to the tone1 string when no name is stored. The !! throws if the fragment
            // has no context, so refreshSettings must only run while the fragment is attached.
            toneName.text = preferencesViewModel.getString("selected_tone_name", context?.getString(R.string.tone1)!!)

            // The delay text is not set here; getCurrentDelayLabel receives a TextSetter that
            // holds this binding and sets the text through that callback.
            getCurrentDelayLabel(TextSetter(this, 0))

            // Toggles
            setToggleImage(preferencesViewModel.getBoolean("is_pin_code"), pinCodeSwitch)
            // Each toggle image mirrors its own stored key. setToggleImage maps true to
            // btn_toggle_on and false to btn_toggle_off.
            setToggleImage(preferencesViewModel.getBoolean("is_clap_vibration"), vibrationSwitch)
            setToggleImage(preferencesViewModel.getBoolean("is_clap_flashlight"), flashlightSwitch)
        }
    }

    /**
     * The ad path needs both a loaded BACK_CLAP_DETECTION entry and a non-premium user. A premium
     * user with a loaded ad still navigates up at once.
     */
    fun navigateBack() {
        val loadedAd = adViewModel.loadedAds[ScreenEventType.BACK_CLAP_DETECTION]
        if (loadedAd != null && !permissionViewModel.isPremium()) {
            ViewUtils.showInterstitialAd(this, ClapPermissionCallback(this, 0))
        } else {
            AlarmNavigator.findNavController(this).navigateUp()
        }
    }

    /**
     * The do-while(false) body runs exactly once. Every lookup that returns null breaks out with
     * id still set to that view's ID, so the code after the loop only runs on failure. For
     * example, if delay_label is absent, the loop exits with id = R.id.delay_label and the
     * exception names that resource.
     */
    override fun createBinding(view: View): ScreenViewBinding {
        // Each required child view is looked up in turn; the first missing one is reported by its ID.
        var id = R.id.anti_pocket_menu
        missingId@ do {
            val alriTixMenu = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break@missingId
            id = R.id.clap_back
            val backButton = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break@missingId
            id = R.id.delay_icon
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break@missingId
            id = R.id.delay_label
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missingId
            id = R.id.delay_time
            val delayTime = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missingId
            id = R.id.delay_view
            val delayView = ViewBindings.findChildViewById<View>(view, id) ?: break@missingId
            id = R.id.flashlight_switch
            val flashlightSwitch = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break@missingId
            id = R.id.flashlight_title
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missingId
            id = R.id.flashlight_view
            val flashlightView = ViewBindings.findChildViewById<View>(view, id) ?: break@missingId
            id = R.id.guideline
            ViewBindings.findChildViewById<Guideline>(view, id) ?: break@missingId
            id = R.id.pin_code_icon
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break@missingId
            id = R.id.pin_code_switch
            val pinCodeSwitch = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break@missingId
            id = R.id.pin_code_title
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missingId
            id = R.id.protection_view
            val protectionView = ViewBindings.findChildViewById<View>(view, id) ?: break@missingId
            id = R.id.scan_animation
            ViewBindings.findChildViewById<LottieAnimationView>(view, id) ?: break@missingId
            id = R.id.select_tone_title
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missingId
            id = R.id.select_tone_view
            val selectToneView = ViewBindings.findChildViewById<View>(view, id) ?: break@missingId
            id = R.id.status_icon
            val statusIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break@missingId
            id = R.id.status_text
            val statusText = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missingId
            id = R.id.subtitle_text
            val subtitleText = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missingId
            id = R.id.tone_image
            val toneImage = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break@missingId
            id = R.id.tone_name
            val toneName = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missingId
            id = R.id.vibration_switch
            val vibrationSwitch = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break@missingId
            id = R.id.vibration_title
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missingId
            id = R.id.vibration_view
            val vibrationView = ViewBindings.findChildViewById<View>(view, id) ?: break@missingId
            id = R.id.warning_text
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missingId
            // Only the views read later through the binding are passed on; the others are just
            // required to exist. The root cast throws ClassCastException if the layout root is not
            // a ConstraintLayout.
            return ClapScreenBinding(
                delayView, flashlightView, protectionView, selectToneView, vibrationView,
                alriTixMenu, backButton, flashlightSwitch, pinCodeSwitch, statusIcon, toneImage, vibrationSwitch,
                delayTime, statusText, subtitleText, toneName, view as ConstraintLayout
            )
        } while (false)
        // Reached only through a break, so id holds the ID of the lookup that failed.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Shows the stored settings and wires the click listeners and the back-press callback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before any listener is attached, so the views show stored values before the user
        // can interact with them.
        refreshSettings()

        (binding as ClapScreenBinding?)?.let { binding ->
            binding.backButton.setOnClickListener(ClapClickListener(this, 0))

            // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
            // It is not registered at all when the fragment has no activity.
            activity?.onBackPressedDispatcher?.let {
                it.addCallback(viewLifecycleOwner, onBackPressed = ClapPermissionCallback(this, 1))
            }

            binding.statusIcon.setOnClickListener(ClapClickListener(this, 1))

            binding.selectToneView.setOnClickListener(ClapClickListener(this, 2))

            // The four settings listeners share one class and receive the fragment, this binding
            // and their own index from 0 to 3.
            binding.delayView.setOnClickListener(ClapSettingsClickListener(this, binding, 0))
            binding.pinCodeSwitch.setOnClickListener(ClapSettingsClickListener(this, binding, 1))
            binding.vibrationSwitch.setOnClickListener(ClapSettingsClickListener(this, binding, 2))
            binding.flashlightSwitch.setOnClickListener(ClapSettingsClickListener(this, binding, 3))

            // An empty stored PIN counts as no PIN, so alriTixMenu is shown only for a
            // non-empty PIN.
            val storedPin = preferencesViewModel.getPinCode().takeIf { it.isNotEmpty() }
            val pinIsSet = storedPin != null
            if (pinIsSet) {
                ViewUtils.show(binding.alriTixMenu)
            } else {
                ViewUtils.hide(binding.alriTixMenu)
            }
        }

        // Skipped without a context. navigateBack later looks up loadedAds under this same
        // BACK_CLAP_DETECTION key.
        context?.let {
            adViewModel.loadAd(it, ScreenEventType.BACK_CLAP_DETECTION, permissionViewModel.isPremium())
        }
    }

    companion object {
    /**
     * Kept in the companion object so it needs no fragment instance; it only picks the drawable
     * from checked.
     */
    fun setToggleImage(checked: Boolean, view: AppCompatImageView) {
        view.setImageResource(if (checked) R.drawable.btn_toggle_on else R.drawable.btn_toggle_off)
    }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The bar colours are applied before the base class creates the view.
        setBarColors(R.color.color_grey1, R.color.color_white, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but only while ViewUtils.isAttached reports the fragment attached.
        if (ViewUtils.isAttached(this)) {
            handleOverlayPermissionResult()
        }
    }
}
