/*
 * Supplies shared plumbing for the app's ViewBinding screens: onCreateView inflates layoutId and
 * hands the view to createBinding, onDestroyView drops the binding, and the two-argument
 * onViewCreated forwards to a one-argument hook that subclasses override. The activity-scoped view
 * models give every subclass the same preference store, through which the alarm delay and PIN flag
 * are read and written. Dialog helpers inflate a custom layout into a transparent AlertDialog and
 * report choices through callbacks, and the delay picker and the label lookup both depend on
 * delayOptions. Overlay-permission results are read from flags and callbacks held on
 * AlarmNavigator, and feature toggles go to AntiTheftService as intent extras.
 */
package app.main

import navigation.AlarmNavigator
import app.permission.PermissionChecker
import ads.InterstitialAdManager
import app.sounds.PreferencesViewModel
import app.sounds.RecordingsViewModel
import app.store.BillingViewModel
import app.util.ToastUtil
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.databinding.DialogAlarmDelayBinding
import com.melravel.antitheftalarm.donottouch.phonesecurity.databinding.DialogAllowPermissionBinding
import com.melravel.antitheftalarm.donottouch.phonesecurity.databinding.DialogInfoPermissionBinding
import com.melravel.antitheftalarm.donottouch.phonesecurity.service.AntiTheftService
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

/**
 * Base class for Fragments that use ViewBinding and provide common UI helpers
 * (permission dialogs, bar coloring, overlay-permission callbacks).
 */
abstract class BaseFragment<B : ViewBinding>(val layoutId: Int) : Fragment(layoutId) {

    /** Nullable binding: set in onCreateView, nulled in onDestroyView. */
    private var _binding: B? = null
    /**
     * Null before onCreateView and after onDestroyView, so callers must handle null rather than
     * assume a view exists.
     */
    val binding: B? get() = _binding

    /**
     * Called from onCreateView with the freshly inflated layout; implementations bind that view,
     * and its root is what the fragment returns.
     */
    abstract fun createBinding(view: View): B

    /** The screens' set-up once their view exists. */
    open fun onViewCreated(view: View) {}

    /**
     * Calls super first and then the one-argument hook, so subclasses put their set-up in
     * onViewCreated(view) and leave the framework call intact.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
    }

    // ── ViewModels ─────────────────────────────────────────────────────────
    val adViewModel: InterstitialAdManager by activityViewModels()
    /**
     * activityViewModels scopes these to the host activity, so every fragment of that activity
     * shares the same instances, including the preferences read by the delay and PIN helpers
     * below.
     */
    val recordingsViewModel: RecordingsViewModel by activityViewModels()
    val preferencesViewModel: PreferencesViewModel by activityViewModels()
    val permissionViewModel: BillingViewModel by activityViewModels()

    /**
     * Delay in milliseconds paired with its label resource; the order must match the five buttons
     * in showDelayPicker because they are paired by position with zip, so the third button maps to
     * 10000L.
     */
    val delayOptions = listOf(
        0L to R.string.delay_instantly,
        5000L to R.string.delay_5s,
        10000L to R.string.delay_10s,
        15000L to R.string.delay_15s,
        20000L to R.string.delay_20s
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val fragView = inflater.inflate(layoutId, container, false)
        val binding = createBinding(fragView)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Null the binding to prevent a memory leak.
        _binding = null
    }

    /**
     * Both colour arguments are colour resource ids resolved against the activity; darkIcons sets
     * only the status bar appearance, while navigation bar icons are always set to the light-bar
     * appearance. Does nothing when the fragment has no activity.
     */
    fun setBarColors(statusColor: Int, navigationColor: Int, darkIcons: Boolean) {
        activity?.let { activity ->
            val window: Window = activity.window
            window.statusBarColor = ContextCompat.getColor(activity, statusColor)
            window.navigationBarColor = ContextCompat.getColor(activity, navigationColor)
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            controller.isAppearanceLightStatusBars = darkIcons
            controller.isAppearanceLightNavigationBars = true
        }
    }

    fun getCurrentDelayLabel(delayTime: (String) -> Unit) {
        val delay = preferencesViewModel.getLong("alarm_delay")
        // Delivers nothing when the stored delay matches no option: 10000 finds R.string.delay_10s
        // and the callback receives that string, while 7000 returns early.
        val labelRes = delayOptions.find { it.first == delay }?.second ?: return
        // The callback also stays silent when the fragment is detached.
        context?.let {
            delayTime(it.getString(labelRes))
        }
    }

    fun showConfirmDialog(title: String, message: String, allowPermission: () -> Unit) {
        // Returns without showing anything when the fragment is not attached.
        val ctx = context ?: return
        val dialogBinding = DialogAllowPermissionBinding.inflate(LayoutInflater.from(ctx))

        val dialog: AlertDialog = AlertDialog.Builder(ctx).setView(dialogBinding.root).create()
        // A transparent window background lets the custom layout's own background show instead of
        // the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val titleView = dialogBinding.tvTitle
        val descView = dialogBinding.tvDescription
        val denyBtn = dialogBinding.tvDeny
        val allowBtn = dialogBinding.tvAllow

        titleView.text = title
        descView.text = message
        denyBtn.setOnClickListener {
            dialog.dismiss()
        }
        // Dismisses first and then runs the callback, so whatever allowPermission opens appears
        // with the dialog already gone.
        allowBtn.setOnClickListener {
            dialog.dismiss()
            allowPermission()
        }
        dialog.show()
    }

    fun showPermissionDialog(allowPermission: () -> Unit) {
        showConfirmDialog(getString(R.string.allow_permission_title), getString(R.string.allow_permission_message), allowPermission)
    }

    /**
     * Acts only while AlarmNavigator.awaitingOverlayPermission is set; the flag is cleared before
     * the check so one request is handled once, and Settings.canDrawOverlays decides whether the
     * granted or denied callback runs. If the chosen callback is null, nothing else happens.
     */
    fun handleOverlayPermissionResult() {
        try {
            val ctx = context ?: return
            if (AlarmNavigator.awaitingOverlayPermission) {
                AlarmNavigator.awaitingOverlayPermission = false
                if (Settings.canDrawOverlays(ctx)) {
                    AlarmNavigator.onOverlayPermissionGranted?.let {
                        it()
                        return
                    }
                } else {
                    AlarmNavigator.onOverlayPermissionDenied?.let {
                        it()
                        return
                    }
                }
            }
        } catch (e: IllegalStateException) {
            // An IllegalStateException raised inside the block is printed, and the method returns
            // normally.
            e.printStackTrace()
            return
        }
    }

    fun showInfoDialog() {
        val title = getString(R.string.ok_lets_go_capitalized)
        val message = getString(R.string.make_the_most_of_the_background_services)
        val ctx = context ?: return
        val dialogBinding = DialogInfoPermissionBinding.inflate(LayoutInflater.from(ctx))

        val dialog: AlertDialog = AlertDialog.Builder(ctx).setView(dialogBinding.root).create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val denyBtn = dialogBinding.tvDeny
        val allowBtn = dialogBinding.tvOk
        val descView = dialogBinding.tvDescription
        val titleView = dialogBinding.tvTitle

        titleView.text = title
        descView.text = message
        // Both buttons only close the dialog; it takes no callback.
        denyBtn.setOnClickListener {
            dialog.dismiss()
        }
        allowBtn.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    fun applyPinCodeOption(pinCodeDestination: Int, enabled: Boolean) {
        // Toggling the PIN option needs a stored PIN. With an empty PIN, "is_pin_code" is left
        // unchanged and pinCodeDestination is opened instead.
        val hasPin = preferencesViewModel.getPinCode().isNotEmpty()
        if (hasPin) {
            preferencesViewModel.putBoolean("is_pin_code", enabled)
        } else {
            ToastUtil.navigate(AlarmNavigator.findNavController(this), pinCodeDestination)
        }
    }

    /** Shows a delay picker dialog; invokes [onDelaySelected] with user's choice. */
    fun showDelayPicker(onDelaySelected: (String) -> Unit) {
        val ctx = context ?: return
        val binding = DialogAlarmDelayBinding.inflate(LayoutInflater.from(ctx))

        val dialog: AlertDialog = AlertDialog.Builder(ctx).setView(binding.root).create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Starts from the stored delay and changes only locally as tiles are tapped; nothing is
        // saved unless apply is pressed, so dismissing the dialog keeps the old value.
        var selectedDelay = preferencesViewModel.getLong("alarm_delay")

        val delayButtons = listOf(
            binding.btnDelay0s,
            binding.btnDelay5s,
            binding.btnDelay10s,
            binding.btnDelay15s,
            binding.btnDelay20s
        )

        // zip pairs buttons and options by position; with five of each, every button gets a
        // listener, and a tap recolours all tiles so exactly one shows as selected.
        delayButtons.zip(delayOptions).forEach { (btn, option) ->
            btn.setOnClickListener {
                selectedDelay = option.first
                updateDelayOptions(delayButtons, ctx, selectedDelay)
            }
        }

        binding.applyButton.setOnClickListener {
            preferencesViewModel.putLong("alarm_delay", selectedDelay)
            // Each tile tap sets selectedDelay to a value taken from delayOptions, so this lookup
            // finds that entry's label.
            val label = delayOptions.first { it.first == selectedDelay }.second
            onDelaySelected(ctx.getString(label))
            dialog.dismiss()
        }

        // Colours the tiles once before showing so the stored delay appears selected; if it
        // matches no option, every tile stays unselected.
        updateDelayOptions(delayButtons, ctx, selectedDelay)
        dialog.show()
    }

    /**
     * The selected tile gets the selected background and white_90 text, and all others get the
     * unselected background and textPrimary; tiles beyond the length of delayOptions are skipped
     * by zip.
     */
    fun updateDelayOptions(tiles: List<TextView>, ctx: Context, selectedDelay: Long) {
        tiles.zip(delayOptions).forEach { (tile, option) ->
            val selected = option.first == selectedDelay
            tile.setBackgroundResource(if (selected) R.drawable.bg_delay_option_selected else R.drawable.bg_delay_option_unselected)
            tile.setTextColor(ContextCompat.getColor(ctx, if (selected) R.color.white_90 else R.color.textPrimary))
        }
    }

    /**
     * Passes the feature and its new state as the extras "extra_feature" and "is_feature_enable"
     * on an intent for AntiTheftService; returns silently when detached.
     */
    fun sendFeatureToggle(feature: FeatureType, isEnabled: Boolean) {
        val ctx = context ?: return
        val intent = Intent(ctx, AntiTheftService::class.java).apply {
            putExtra("extra_feature", feature)
            putExtra("is_feature_enable", isEnabled)
        }
        PermissionChecker.startService(ctx, intent)
    }
}
