/*
 * Runs the motion-detection settings screen. It builds a typed binding from the inflated layout,
 * fills the views from stored preferences, and hands clicks and the system back press to handler
 * objects that are given this fragment. createBinding has to succeed first, because every other
 * method reaches views through binding cast to MotionScreenBinding, and a missing view stops
 * creation with an exception that names it. refreshSettings reads the preference keys and repaints
 * status, tone, delay and switch icons. Back presses go to handleBack, which checks for the
 * interstitial that onViewCreated requested under BACK_MOTION_DETECTION.
 */
package com.melravel.antitheftalarm.donottouch.phonesecurity.features.motion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.main.BaseFragment
import com.airbnb.lottie.LottieAnimationView
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import app.ui.binding.MotionScreenBinding
import app.motion.ui.MotionBackCallback
import motionactions.MotionClickAction
import app.motion.ui.MotionClickListener
import app.motion.ui.MotionTextSetter
import navigation.AlarmNavigator
import events.ScreenEventType
import util.hide
import util.setTextColorRes
import util.show
import utils.ViewUtils

class MotionDetectionScreen : BaseFragment<ViewBinding>(R.layout.motion_detection_screen) {

    /**
     * Calls handleOverlayPermissionResult on every resume, not only on first creation, so it also
     * runs when the user returns to this screen from elsewhere.
     */
    override fun onResume() {
        super.onResume()
        handleOverlayPermissionResult()
    }

    override fun onViewCreated(view: View) {
        // Fills the views from preferences before the listeners are wired. With a null binding,
        // both this call and the block below do nothing.
        refreshSettings()
        (binding as MotionScreenBinding?)?.apply {
            // The integer passed to each handler object selects its action. Here MotionClickAction
            // takes 0, 1 and 2 for the back button, status icon and tone row.
            backButton.setOnClickListener(MotionClickAction(this@MotionDetectionScreen, 0))
            // The back handler is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed and is not stacked again each time the view is recreated.
            activity?.let { owner ->
                owner.onBackPressedDispatcher?.let { dispatcher ->
                    dispatcher.addCallback(
                        viewLifecycleOwner,
                        onBackPressed = MotionBackCallback(this@MotionDetectionScreen, 1),
                    )
                }
            }
            statusIcon.setOnClickListener(MotionClickAction(this@MotionDetectionScreen, 1))
            selectToneView.setOnClickListener(MotionClickAction(this@MotionDetectionScreen, 2))

            // These listeners get the binding (this) as well as the fragment, which gives them
            // direct access to this screen's views. The indices 0 to 3 go to the delay, pin code,
            // vibration and flashlight rows.
            delayView
                .setOnClickListener(
                    MotionClickListener(
                        this@MotionDetectionScreen,
                        this,
                        0,
                    ),
                )
            pinCodeSwitch
                .setOnClickListener(
                    MotionClickListener(
                        this@MotionDetectionScreen,
                        this,
                        1,
                    ),
                )
            vibrationSwitch
                .setOnClickListener(
                    MotionClickListener(
                        this@MotionDetectionScreen,
                        this,
                        2,
                    ),
                )
            flashlightSwitch
                .setOnClickListener(
                    MotionClickListener(
                        this@MotionDetectionScreen,
                        this,
                        3,
                    ),
                )
            // The anti-pocket menu is only offered once a pin code is set
            val pinCode = preferencesViewModel.getPinCode()
            // Only an empty stored pin hides the menu; any non-empty value shows it.
            if (pinCode.isNotEmpty()) {
                alriTixMenu.show()
            } else {
                alriTixMenu.hide()
            }
        }
        // Loads the back interstitial unless the user is premium. handleBack checks the same
        // event key.
        context?.let { ctx ->
            adViewModel.loadAd(
                ctx,
                ScreenEventType.BACK_MOTION_DETECTION,
                permissionViewModel.isPremium(),
            )
        }
    }

    /**
     * Keeps icon and text colour in step with the state: true gives ic_btn_on with green text,
     * false gives ic_btn_off with base_black text. Both blocks do nothing when binding is null.
     */
    fun updateStatusIcon(enable: Boolean) {
        val statusIconRes = if (enable) R.drawable.ic_btn_on else R.drawable.ic_btn_off
        (binding as MotionScreenBinding?)?.apply { statusIcon?.setImageResource(statusIconRes) }
        (binding as MotionScreenBinding?)?.apply {
            val statusTextColorRes = if (enable) R.color.green else R.color.base_black
            statusText?.setTextColorRes(statusTextColorRes)
        }
    }

    /**
     * Repaints the whole screen from preferences and can be called again after any setting
     * changes. It reads is_motion_detection, the selected tone image and name, the delay label and
     * three switch flags.
     */
    fun refreshSettings() {
        var motionDetectionStatus: Boolean

        (binding as MotionScreenBinding?)?.apply {
            motionDetectionStatus =
                preferencesViewModel.getBoolean("is_motion_detection")
            updateStatusIcon(motionDetectionStatus)
            // The status text and the subtitle follow the same flag. For example, true gives
            // active and security_alarm_activated.
            statusText.text = getString(if (motionDetectionStatus) R.string.active else R.string.inactive)
            subtitleText.text =
                getString(
                    if (motionDetectionStatus) R.string.security_alarm_activated else R.string.security_alarm_deactivated,
                )
            // ic_bell is passed together with the selected_tone_img key, and default_tone text
            // together with selected_tone_name, as the values to use when nothing is stored.
            toneImage.setImageResource(preferencesViewModel.getInt(R.drawable.ic_bell, "selected_tone_img"))
            toneName.text =
                preferencesViewModel.getString("selected_tone_name", context?.getString(R.string.default_tone)!!)
            // The delay label is not returned here. It is delivered through a MotionTextSetter
            // that holds this binding.
            getCurrentDelayLabel(MotionTextSetter(this, 0))
            // Each switch icon mirrors one boolean preference: is_pin_code, is_motion_vibration
            // and is_motion_flashlight.
            setSwitchIcon(
                preferencesViewModel.getBoolean("is_pin_code"),
                pinCodeSwitch,
            )
            setSwitchIcon(
                preferencesViewModel.getBoolean("is_motion_vibration"),
                vibrationSwitch,
            )
            setSwitchIcon(
                preferencesViewModel.getBoolean("is_motion_flashlight"),
                flashlightSwitch,
            )
        }
    }

    /**
     * Shows the back interstitial only when one is loaded for this screen and the user is not
     * premium. Otherwise it navigates straight up.
     */
    fun handleBack() {
        // Both conditions must hold: loadedAds has an entry under BACK_MOTION_DETECTION, and the
        // user is not premium.
        val needsConfirmation =
            adViewModel.loadedAds[ScreenEventType.BACK_MOTION_DETECTION] != null &&
                !permissionViewModel.isPremium()
        if (needsConfirmation) {
            // The return keeps navigateUp below from also running. Any navigation then goes
            // through the MotionBackCallback handed to showInterstitialAd.
            ViewUtils.showInterstitialAd(this, MotionBackCallback(this, 0))
            return
        }
        AlarmNavigator.findNavController(this).navigateUp()
    }

    /**
     * Looks up every view of the layout in a fixed order, including views that are only checked
     * for presence and never kept, such as delay_icon, guideline and warning_text. Any one of them
     * missing still fails creation. For example, with no tone_name view, id stays R.id.tone_name
     * and the thrown message names that resource.
     */
    override fun createBinding(view: View): ViewBinding {
        var id = R.id.anti_pocket_menu
        // Leaves the block at the first missing view; id then holds that view's id
        run missingId@{
            val alriTixMenu = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@missingId
            id = R.id.delay_icon
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@missingId
            id = R.id.delay_label
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missingId
            id = R.id.delay_time
            val delayTime = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missingId
            id = R.id.delay_view
            val delayView = ViewBindings.findChildViewById<View>(view, id) ?: return@missingId
            id = R.id.flashlight_switch
            val flashlightSwitch = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@missingId
            id = R.id.flashlight_title
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missingId
            id = R.id.flashlight_view
            val flashlightView = ViewBindings.findChildViewById<View>(view, id) ?: return@missingId
            id = R.id.guideline
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@missingId
            id = R.id.motion_back
            val backButton = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@missingId
            id = R.id.pin_code_icon
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@missingId
            id = R.id.pin_code_switch
            val pinCodeSwitch = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@missingId
            id = R.id.pin_code_title
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missingId
            id = R.id.protection_view
            val protectionView = ViewBindings.findChildViewById<View>(view, id) ?: return@missingId
            id = R.id.scan_animation
            ViewBindings.findChildViewById<LottieAnimationView>(view, id) ?: return@missingId
            id = R.id.select_tone_title
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missingId
            id = R.id.select_tone_view
            val selectToneView = ViewBindings.findChildViewById<View>(view, id) ?: return@missingId
            id = R.id.status_icon
            val statusIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@missingId
            id = R.id.status_text
            val statusText = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missingId
            id = R.id.subtitle_text
            val subtitleText = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missingId
            id = R.id.tone_image
            val toneImage = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@missingId
            id = R.id.tone_name
            val toneName = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missingId
            id = R.id.vibration_switch
            val vibrationSwitch = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@missingId
            id = R.id.vibration_title
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missingId
            id = R.id.vibration_view
            val vibrationView = ViewBindings.findChildViewById<View>(view, id) ?: return@missingId
            id = R.id.warning_text
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missingId
            // The arguments follow MotionScreenBinding's constructor order, grouped by view type
            // rather than by layout order. The root must be a ConstraintLayout or the cast throws.
            return MotionScreenBinding(
                delayView,
                flashlightView,
                protectionView,
                selectToneView,
                vibrationView,
                alriTixMenu,
                flashlightSwitch,
                backButton,
                pinCodeSwitch,
                statusIcon,
                toneImage,
                vibrationSwitch,
                delayTime,
                statusText,
                subtitleText,
                toneName,
                view as ConstraintLayout,
            )
        }
        // Reached only when a lookup returned null, because a complete set of views returns from
        // inside the block.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Update status bar color
        setBarColors(R.color.base_black, R.color.green, false)

        // Inflation and binding creation are left to BaseFragment, after the bar colours are set.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
        /**
         * Maps a boolean to ic_switch_on or ic_switch_off on the given image. It lives in the
         * companion, so it needs no fragment instance.
         */
        fun setSwitchIcon(
            enable: Boolean,
            switchIcon: AppCompatImageView,
        ) {
            val switchIconResId = if (enable) R.drawable.ic_switch_on else R.drawable.ic_switch_off
            switchIcon.setImageResource(switchIconResId)
        }
    }
}
