/*
 * Shows the settings screen for whistle detection, laid out from R.layout.whistle_find, and wires
 * its controls in the same way as the unplug screen, but through an IconGridBinding. createBinding
 * resolves the child views, and bindSettings fills them from preferencesViewModel. onViewCreated
 * then attaches click listeners and a back-press callback. onViewCreated also asks adViewModel to
 * load an ad under ScreenEventType.BACK_WHISTLE_DETECTION. navigateBack later checks that same key
 * in loadedAds to choose between an interstitial and navigating up; when nothing is stored under
 * the key, it goes straight to navigateUp.
 */
package com.melravel.antitheftalarm.donottouch.phonesecurity.features.whistle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.ui.binding.IconGridBinding
import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBindings
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import events.ScreenEventType
import app.main.BaseFragment
import navigation.AlarmNavigator
import app.sounds.PreferencesViewModel
import ui.ScreenViewBinding
import utils.ViewUtils
import whistle.WhistleClickListener
import whistle.WhistleObserver
import whistle.WhistleSwitchListener
import whistle.WhistleToneCallback

class WhistleFindScreen : BaseFragment<ScreenViewBinding>(R.layout.whistle_find) {

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the overlay permission result is handled again whenever the
        // fragment returns to the foreground.
        handleOverlayPermissionResult()
    }

    override fun onViewCreated(view: View) {
        // Views are filled from preferences before listeners are attached. A null binding makes
        // both this call and the block below do nothing.
        bindSettings()
        (binding as IconGridBinding?)?.let {
            // Instances of one listener class differ only by their integer argument. The
            // back-press callback below is tied to viewLifecycleOwner, so the dispatcher drops it
            // when this view is destroyed.
            it.backButton.setOnClickListener(WhistleClickListener(this, 0))
            // Skipped entirely when activity or its dispatcher is null.
            activity?.onBackPressedDispatcher?.let { dispatcher ->
                dispatcher.addCallback(
                    viewLifecycleOwner,
                    onBackPressed = WhistleObserver(this, 0)
                )
            }
            it.statusIcon.setOnClickListener(WhistleClickListener(this, 1))
            it.selectToneView.setOnClickListener(WhistleClickListener(this, 2))
            it.delayView.setOnClickListener(WhistleSwitchListener(this, it, 0))
            it.pinCodeSwitch.setOnClickListener(WhistleSwitchListener(this, it, 1))
            it.vibrationSwitch.setOnClickListener(WhistleSwitchListener(this, it, 2))
            // After this last switch is wired, alriTixMenu is shown only for a non-empty stored
            // pin code. takeIf maps an empty pin to null, the comparison gives false, and the menu
            // is hidden.
            it.flashlightSwitch.setOnClickListener(WhistleSwitchListener(this, it, 3))

            (PreferencesViewModel.getPinCode(preferencesViewModel)
                .takeIf { pin -> pin.isNotEmpty() } != null).let { hasPin ->
                    if (hasPin) ViewUtils.show(it.alriTixMenu) else ViewUtils.hide(it.alriTixMenu)
                }
        }
        // Runs after the views are wired and only while a context is attached. The current
        // premium state is sent with the event.
        context?.let {
            // Requested under BACK_WHISTLE_DETECTION, the same key navigateBack checks in
            // adViewModel.loadedAds.
            adViewModel.loadAd(
                it,
                ScreenEventType.BACK_WHISTLE_DETECTION,
                permissionViewModel.isPremium()
            )
        }
    }

    /**
     * Builds the binding by hand, resolving each child id under the inflated root and throwing
     * when one is absent.
     */
    override fun createBinding(view: View): ScreenViewBinding {
        // Every required child view is looked up in turn; the id of the first missing one is reported
        var id = R.id.anti_pocket_menu
        // return@run skips to the throw below, while a full set of lookups returns from inside the
        // block. For example, if whistle_back is absent, id is already R.id.whistle_back when its
        // lookup fails.
        run {
            val alriTixMenu = ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@run
            id = R.id.delay_icon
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
            // This screen checks only one guideline and no lottie_unplug, and it takes its back
            // button from whistle_back.
            id = R.id.guideline
            ViewBindings.findChildViewById(view, id) as Guideline? ?: return@run
            id = R.id.pin_code_icon
            // A discarded lookup only checks that the view exists. The nullable cast still throws
            // ClassCastException if that id belongs to a view of another class.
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
            id = R.id.vibration_switch
            val vibrationSwitch = ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@run
            id = R.id.vibration_title
            ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.vibration_view
            val vibrationView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.whistle_back
            val backButton = ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@run
            id = R.id.warning_text
            ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            // Arguments are positional: here vibrationSwitch comes before backButton, matching the
            // IconGridBinding constructor. The root cast throws if the view is not a
            // ConstraintLayout.
            return IconGridBinding(
                delayView, flashlightView, protectionView, selectToneView,
                vibrationView, alriTixMenu, flashlightSwitch, pinCodeSwitch, statusIcon,
                toneImage, vibrationSwitch, backButton, delayTime, statusText,
                subtitleText, toneName, view as ConstraintLayout
            )
        }
        // Reached only through a return@run, so id is the one whose lookup failed.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * A premium user, or a missing loaded ad, leads straight to navigateUp on the fragment's nav
     * controller.
     */
    fun navigateBack() {
        // The interstitial appears only when an ad is loaded for BACK_WHISTLE_DETECTION and the
        // user is not premium. The early return keeps the screen from navigating back while
        // it shows.
        if (adViewModel.loadedAds[ScreenEventType.BACK_WHISTLE_DETECTION] != null &&
            !permissionViewModel.isPremium()
        ) {
            // A separate WhistleObserver, with 1 instead of the back-press observer's 0, is passed
            // to showInterstitialAd along with this fragment.
            ViewUtils.showInterstitialAd(this, WhistleObserver(this, 1))
            return
        }
        // Pops the current destination through the nav controller found for this fragment.
        AlarmNavigator.findNavController(this).navigateUp()
    }

    /**
     * Copies stored whistle settings into the views. It does not write any preferences.
     */
    fun bindSettings() {
        (binding as IconGridBinding?)?.let {
            val isWhistleDetection =
                PreferencesViewModel.getBoolean(preferencesViewModel, "is_whistle_detection")
            // One detection flag drives the status icon, its text color, the status label and the
            // subtitle together.
            updateSwitchState(isWhistleDetection)
            it.statusText.setText(getString(if (isWhistleDetection) R.string.turnOn else R.string.turnOf))
            it.subtitleText.setText(getString(if (isWhistleDetection) R.string.unplugCharger2 else R.string.unplugCharger1))

            // getInt takes the default first and the key second, the reverse of getString below.
            // The stored int is used as a drawable resource id.
            val toneImgRes = preferencesViewModel.getInt(R.drawable.ic_pill_tone_default, "selected_tone_img")
            it.toneImage.setImageResource(toneImgRes)
            it.toneName.setText(
                preferencesViewModel.getString(
                    "selected_tone_name",
                    context?.getString(R.string.soundScream)!!
                )
            )
            // The delay label is supplied through a WhistleToneCallback built on this binding, not
            // set directly here.
            getCurrentDelayLabel(WhistleToneCallback(it, 0))

            // The pin code flag uses the same is_pin_code key as the unplug screen, while
            // vibration and flashlight use whistle-specific keys.
            setSwitchImage(PreferencesViewModel.getBoolean(preferencesViewModel, "is_pin_code"), it.pinCodeSwitch)
            setSwitchImage(
                PreferencesViewModel.getBoolean(preferencesViewModel, "is_whistle_vibration"),
                it.vibrationSwitch
            )
            setSwitchImage(
                PreferencesViewModel.getBoolean(preferencesViewModel, "is_whistle_flashlight"),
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
     * On shows button_on with main_color text; off shows button_off with blue text. Nothing
     * happens when binding is null.
     */
    fun updateSwitchState(isOn: Boolean) {
        (binding as IconGridBinding?)?.let {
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
