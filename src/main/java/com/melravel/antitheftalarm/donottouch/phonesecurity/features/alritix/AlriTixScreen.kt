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

class AlriTixScreen : BaseFragment<ScreenViewBinding>(2131492917) {

    /**
     * Each lookup that yields null leaves the block via return@run with id still holding that
     * lookup's id, so the exception below names the first missing view. Some results are kept only
     * to require the view and are not passed to the binding.
     */
    override fun createBinding(view: View): ScreenViewBinding {
        // Every required view is looked up in turn; the id of the first missing one is reported
        var id = 2131296372
        run {
            val back = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131296375
            val alriTixMenu = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131296475
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131296476
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = 2131296477
            val alarmSoundLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = 2131296478
            val alarmSound = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131296551
            val flashlightSwitch = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131296552
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = 2131296553
            val flashlightView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131296577
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@run
            id = 2131296802
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131296804
            val pinCodeSwitch = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131296805
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = 2131296806
            val pinCodeView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131296850
            ViewBindings.findChildViewById<LottieAnimationView>(view, id) ?: return@run
            id = 2131296893
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = 2131296894
            val toneRow = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131296941
            val pill = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131296944
            val setAlarm = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = 2131296975
            val tone_one = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = 2131297010
            val tone = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131297011
            val tone_name = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = 2131297056
            val vibrationSwitch = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131297057
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = 2131297058
            val vibrationView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131297077
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            // Arguments must follow the AlriTixBinding constructor order. The root is cast to
            // ConstraintLayout, so any other root type throws ClassCastException.
            val alriTixBinding = AlriTixBinding(
                alarmSound,
                flashlightView,
                pinCodeView,
                toneRow,
                vibrationView,
                back,
                alriTixMenu,
                flashlightSwitch,
                pinCodeSwitch,
                pill,
                tone,
                vibrationSwitch,
                alarmSoundLabel,
                setAlarm,
                tone_one,
                tone_name,
                view as ConstraintLayout
            )
            return alriTixBinding
        }
        // Reached only when a lookup returned null. getResourceName throws
        // Resources.NotFoundException if id has no resource entry.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View) {
        // Stored state is drawn before any listener is attached. Both refreshUi and the block
        // below do nothing while binding is null.
        refreshUi()
        val binding = binding as AlriTixBinding?
        binding?.apply {
            back.setOnClickListener(AlriTixClickListener(this@AlriTixScreen, 0))
            alriTixMenu.setOnClickListener(AlriTixClickListener(this@AlriTixScreen, 1))
            // With no attached activity, no back callback is registered.
            activity?.onBackPressedDispatcher?.let {
                it.addCallback(viewLifecycleOwner, onBackPressed = AlriTixCallback(this@AlriTixScreen, 1))
            }
            pill.setOnClickListener(AlriTixClickListener(this@AlriTixScreen, 2))
            toneRow.setOnClickListener(AlriTixClickListener(this@AlriTixScreen, 3))
            alarmSound.setOnClickListener(AlriTixToggleListener(this@AlriTixScreen, this, 0))
            pinCodeSwitch.setOnClickListener(AlriTixToggleListener(this@AlriTixScreen, this, 1))
            vibrationSwitch.setOnClickListener(AlriTixToggleListener(this@AlriTixScreen, this, 2))
            flashlightSwitch.setOnClickListener(AlriTixToggleListener(this@AlriTixScreen, this, 3))

            // The menu button is shown only when a PIN code is stored and is neither null nor
            // empty.
            val pinCode = preferencesViewModel.getPinCode()
            if (pinCode.isNullOrEmpty()) {
                alriTixMenu.hide()
            } else {
                alriTixMenu.show()
            }
        }
        // Skipped when the fragment has no context.
        context?.let {
            settingsViewModel.loadAd(it, ScreenEventType.BACK_ANTI_POCKET_DETECTION, permissionViewModel.isPremium())
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but only while canDrawOverlays() is true.
        if (Settings.canDrawOverlays(requireContext())) {
            handleOverlayPermissionResult()
        }
    }


    fun refreshUi() {
        val binding = binding as AlriTixBinding?
        binding?.apply {
            // This flag drives the pill image, the title colour and both labels. Each toggle below
            // reads its own key.
            val isAlarmSelected = preferencesViewModel.getBoolean("is_anti_pocket_detection")
            updateStateViews(isAlarmSelected)
            setAlarm.text = getString(if (isAlarmSelected) 2131820888 else 2131820886)
            tone_one.text = getString(if (isAlarmSelected) 2131820902 else 2131820901)

            tone.setImageResource(preferencesViewModel.getInt(2131165689, "selected_tone_img"))
            val defaultToneName = context?.getString(2131820856)
            // Falls back to the default tone name string when none is stored.
            tone_name.text = preferencesViewModel.getString("selected_tone_name", defaultToneName!!)
            getCurrentDelayLabel(TextSetter(this, 0))

            // Reads the flag straight from the shared preferences, defaulting to false when the
            // key is absent.
            val isPinCode = preferencesViewModel.repository.preferences.sharedPreferences.getBoolean("is_pin_code", false)
            setToggleImage(isPinCode, pinCodeSwitch)
            setToggleImage(preferencesViewModel.getBoolean("is_anti_pocket_vibration"), vibrationSwitch)
            setToggleImage(preferencesViewModel.getBoolean("is_anti_pocket_flashlight"), flashlightSwitch)
        }
    }

    /**
     * Both calls are skipped while binding is null.
     */
    fun updateStateViews(isAlarmSelected: Boolean) {
        val backgroundRes = if (isAlarmSelected) 2131165697 else 2131165696
        (binding as AlriTixBinding?)?.pill?.setImageResource(backgroundRes)
        (binding as AlriTixBinding?)?.setAlarm?.setTextColorRes(if (isAlarmSelected) 2131034921 else 2131034146)
    }


    companion object {
        @JvmStatic
        fun setToggleImage(isEnabled: Boolean, imageView: AppCompatImageView) {
            imageView.setImageResource(if (isEnabled) 2131165675 else 2131165672)
        }
    }


    fun handleBackNavigation() {
        // Shows the permission sheet instead of leaving when an alarm selection is recorded for
        // this screen and the permission status is false. Otherwise it navigates up.
        if (settingsViewModel.loadedAds[ScreenEventType.BACK_ANTI_POCKET_DETECTION] != null && !permissionViewModel.isPremium()) {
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
        // Bar colours are set before super.onCreateView inflates the layout.
        setBarColors(2131034146, 2131034921, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }


}
