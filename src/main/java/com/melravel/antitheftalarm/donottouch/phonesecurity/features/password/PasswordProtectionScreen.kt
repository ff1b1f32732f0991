/*
 * Runs the wrong-password detection settings screen. It builds a typed binding from the layout,
 * repaints views from preferences in refreshSettings, and hands clicks and back presses to handler
 * objects that are given this fragment. Turning detection on or off needs an active device admin
 * for MyDeviceAdminReceiver. When admin is active, setWrongPasswordDetection stores the flag,
 * starts IntruderService in the foreground with the new state, and repaints. onCreate registers
 * two activity-result launchers: one is kept in activityLauncher, and the other is published on
 * AlarmNavigator for use outside this fragment.
 */
package com.melravel.antitheftalarm.donottouch.phonesecurity.features.password

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.main.BaseFragment
import base.ProtectionFeature
import callbacks.ActivityResultHandler
import com.airbnb.lottie.LottieAnimationView
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.service.IntruderService
import com.melravel.antitheftalarm.donottouch.phonesecurity.service.reciver.MyDeviceAdminReceiver
import app.ui.binding.PasswordScreenBinding
import f.a_2
import navigation.AlarmNavigator
import app.password.ui.PasswordBackCallback
import app.password.ui.PasswordClickListener
import app.password.ui.PasswordPermissionAction
import app.password.ui.PasswordSwitchListener
import app.password.ui.PasswordTextSetter
import results.LaunchResultHandler
import events.ScreenEventType
import util.setTextColorRes
import utils.ViewUtils

class PasswordProtectionScreen : BaseFragment<ViewBinding>(R.layout.password_protection_screen) {
    override fun onViewCreated(view: View) {
        (binding as PasswordScreenBinding?)?.apply {
            // Two handler classes take an integer that selects their action. PasswordClickListener
            // also gets the binding, which gives it direct access to this screen's views.
            backButton.setOnClickListener(
                PasswordSwitchListener(this@PasswordProtectionScreen, 0),
            )
            // The back handler is tied to viewLifecycleOwner, so it is removed with the view and
            // is not registered twice when the view is recreated.
            activity?.let { owner ->
                owner.onBackPressedDispatcher?.let { dispatcher ->
                    dispatcher.addCallback(
                        viewLifecycleOwner,
                        onBackPressed = PasswordBackCallback(this@PasswordProtectionScreen, 1),
                    )
                }
            }
            statusIcon
                .setOnClickListener(
                    PasswordSwitchListener(this@PasswordProtectionScreen, 1),
                )
            selectToneView
                .setOnClickListener(
                    PasswordSwitchListener(this@PasswordProtectionScreen, 2),
                )
            delayView
                .setOnClickListener(
                    PasswordClickListener(this@PasswordProtectionScreen, this, 1),
                )
            intruderSwitch
                .setOnClickListener(
                    PasswordClickListener(this@PasswordProtectionScreen, this, 2),
                )
            // The whole protection row goes to PasswordSwitchListener with index 3, separately
            // from the status icon's index 1.
            protectionView
                .setOnClickListener(
                    PasswordSwitchListener(this@PasswordProtectionScreen, 3),
                )
            vibrationSwitch
                .setOnClickListener(
                    PasswordClickListener(this@PasswordProtectionScreen, this, 3),
                )
            flashlightSwitch
                .setOnClickListener(
                    PasswordClickListener(this@PasswordProtectionScreen, this, 0),
                )
        }
        // Runs after the listeners are wired. This order does not matter, because refreshSettings
        // only sets view contents.
        refreshSettings()
        // Requests the back interstitial under BACK_PASSWORD_DETECTION, the same key that
        // handleBack checks.
        context?.let { ctx ->
            adViewModel.loadAd(
                ctx,
                ScreenEventType.BACK_PASSWORD_DETECTION,
                permissionViewModel.isPremium(),
            )
        }
    }

    /**
     * Flips the stored flag only when context is available and the device admin component is
     * active. In every other case it falls through to a confirmation dialog about device
     * permissions, with PasswordPermissionAction as the action.
     */
    fun toggleWrongPasswordDetection() {
        val context = context
        if (context != null) {
            val policyManager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
            val componentName = ComponentName(context, MyDeviceAdminReceiver::class.java)

            if (policyManager.isAdminActive(componentName)) {
                // Negates the current preference. For example, stored false leads to
                // setWrongPasswordDetection(true).
                setWrongPasswordDetection(!(preferencesViewModel.getBoolean("is_wrong_password_detection")))
                return
            }
        }
        val title = getString(R.string.alert)
        val message = getString(R.string.device_permissions)
        showConfirmDialog(title, message, PasswordPermissionAction(this, 1))
    }

    /**
     * The preference is written before refreshSettings, which reads it back, so the repaint shows
     * the new value and not the old one.
     */
    fun setWrongPasswordDetection(enable: Boolean) {
        updateStatusIcon(enable)
        preferencesViewModel.putBoolean("is_wrong_password_detection", enable)
        val protection = ProtectionFeature.PASSWORD_DETECTION

        // With no context the service is not told, although the preference has already been saved.
        context?.let { ctx ->
            val intent = Intent(ctx, IntruderService::class.java)
            // The service receives the feature and the new state as two extras. Started with
            // startForegroundService, IntruderService must call startForeground shortly
            // afterwards, or Android stops it with an error.
            intent.putExtra("password_protections", protection)
            intent.putExtra("password_enable", enable)
            ContextCompat.startForegroundService(ctx, intent)
        }
        refreshSettings()
    }

    /**
     * Pairs the state with ic_btn_on and green text, or with ic_btn_off and base_black text. Both
     * blocks do nothing when binding is null.
     */
    fun updateStatusIcon(enable: Boolean) {
        val statusIconRes = if (enable) R.drawable.ic_btn_on else R.drawable.ic_btn_off
        (binding as PasswordScreenBinding?)?.apply { statusIcon?.setImageResource(statusIconRes) }
        (binding as PasswordScreenBinding?)?.apply {
            val statusTextColorRes = if (enable) R.color.green else R.color.base_black
            statusText?.setTextColorRes(statusTextColorRes)
        }
    }

    /**
     * Rebuilds every view from preferences, so it can follow any change without tracking what
     * changed. It reads is_wrong_password_detection, the tone image and name, the delay label and
     * three switch keys.
     */
    fun refreshSettings() {
        var wrongPasswordDetectionStatus: Boolean

        (binding as PasswordScreenBinding?)?.apply {
            wrongPasswordDetectionStatus =
                preferencesViewModel.getBoolean("is_wrong_password_detection")
            updateStatusIcon(wrongPasswordDetectionStatus)
            // The status text and the subtitle follow the same flag. For example, false gives
            // inactive and security_alarm_deactivated.
            statusText.text = getString(if (wrongPasswordDetectionStatus) R.string.active else R.string.inactive)
            subtitleText.text =
                getString(
                    if (wrongPasswordDetectionStatus) {
                        R.string.security_alarm_activated
                    } else {
                        R.string.security_alarm_deactivated
                    },
                )
            // ic_bell and the default_tone text are passed as the values to use when the tone keys
            // hold nothing.
            toneImage.setImageResource(preferencesViewModel.getInt(R.drawable.ic_bell, "selected_tone_img"))
            toneName.text =
                preferencesViewModel.getString(
                    "selected_tone_name",
                    context?.getString(R.string.default_tone)!!,
                )

            // The delay label is delivered through a PasswordTextSetter holding this binding, not
            // returned here.
            getCurrentDelayLabel(PasswordTextSetter(this, 0))
            // Each switch icon mirrors one boolean key: is_wrong_password_intruder,
            // is_wrong_password_vibration and is_wrong_password_flashlight.
            setSwitchIcon(
                preferencesViewModel.getBoolean("is_wrong_password_intruder"),
                intruderSwitch,
            )
            setSwitchIcon(
                preferencesViewModel.getBoolean("is_wrong_password_vibration"),
                vibrationSwitch,
            )
            setSwitchIcon(
                preferencesViewModel.getBoolean("is_wrong_password_flashlight"),
                flashlightSwitch,
            )
        }
    }

    /**
     * The back interstitial shows only when one is loaded for this screen and the user is not
     * premium. Otherwise it navigates straight up.
     */
    fun handleBack() {
        // Both conditions must hold: an ad is stored under BACK_PASSWORD_DETECTION, and the user
        // is not premium.
        val needsConfirmation =
            adViewModel.loadedAds[ScreenEventType.BACK_PASSWORD_DETECTION] != null &&
                !permissionViewModel.isPremium()
        if (needsConfirmation) {
            // Returns so that the direct navigateUp does not also run. Any navigation then goes
            // through the PasswordBackCallback passed with the ad.
            ViewUtils.showInterstitialAd(this, PasswordBackCallback(this, 0))
            return
        }
        AlarmNavigator.findNavController(this).navigateUp()
    }

    /**
     * Assigned in onCreate. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var activityLauncher: ActivityResultLauncher<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both launchers are registered in onCreate because the activity-result API accepts
        // registration only before the fragment is started. Registering later throws.
        activityLauncher =
            registerForActivityResult(a_2(2), ActivityResultHandler(this, 8))
        val launcher = registerForActivityResult(a_2(1), LaunchResultHandler(9))
        // Stored as a shared field on AlarmNavigator, so it is replaced each time this fragment is
        // created.
        AlarmNavigator.cameraPermissionLauncher = launcher
    }

    /**
     * Looks up each layout view in a fixed order, including views checked only for presence, such
     * as anti_pocket_menu, the intruder texts and icon, and scan_animation. Unlike the motion
     * layout, warning_text is not required here. A missing view ends the block with id naming it,
     * for example R.id.intruder_switch.
     */
    override fun createBinding(view: View): ViewBinding {
        var id = R.id.anti_pocket_menu
        // Leaves the block at the first missing view; id then holds that view's id
        run missingId@{
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@missingId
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
            id = R.id.intruder_description
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missingId
            id = R.id.intruder_icon
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@missingId
            id = R.id.intruder_switch
            val intruderSwitch = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@missingId
            id = R.id.intruder_title
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missingId
            id = R.id.password_back
            val backButton = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@missingId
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
            // Matches PasswordScreenBinding's constructor order, which puts the root first and
            // then the views by name. The root must be a ConstraintLayout or the cast throws.
            return PasswordScreenBinding(
                view as ConstraintLayout,
                delayTime,
                delayView,
                flashlightSwitch,
                flashlightView,
                intruderSwitch,
                backButton,
                protectionView,
                selectToneView,
                statusIcon,
                statusText,
                subtitleText,
                toneImage,
                toneName,
                vibrationSwitch,
                vibrationView,
            )
        }
        // Reached only when a lookup returned null, because a complete set of views returns inside
        // the block.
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

        // Inflation and binding creation are left to BaseFragment once the bar colours are set.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
        /**
         * Maps a boolean to ic_switch_on or ic_switch_off on the given image. Being in the
         * companion, it needs no fragment instance.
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
