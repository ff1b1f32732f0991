/*
 * Builds the settings screen from the seek_bar_card layout. createBinding looks up every required
 * child and keeps the ones it needs in a SeekBarCardBinding; if a child is missing, it throws with
 * that child's resource name. onViewCreated then attaches eight SettingClickListener instances,
 * each given its own index from 0 to 7, and fills the version line. It also sets the smart mode
 * icon from the stored preference, loads the saved motion sensitivity into the seek bar and only
 * then registers SettingSeekBarListener. updateSmartModeIcon reads the preference again on each
 * call, so it can refresh the icon later.
 */
package com.melravel.antitheftalarm.donottouch.phonesecurity.features.setting

import app.main.BaseFragment
import app.ui.binding.SeekBarCardBinding
import app.util.ToastUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import setting.SettingClickListener
import setting.SettingSeekBarListener

/**
 * The layout ID goes to BaseFragment, and createBinding must return the SeekBarCardBinding type
 * named in the type parameter.
 */
class SettingScreen : BaseFragment<SeekBarCardBinding>(
    R.layout.seek_bar_card
) {


    val scale = 2f


    /**
     * return@run leaves only the run block, not the method, so a failed lookup falls through to
     * the throw below; reaching the constructor call returns from createBinding itself.
     */
    override fun createBinding(view: View): SeekBarCardBinding {
        // Every required child is looked up in order; the first missing one is reported by its ID
        var id = R.id.about_title
        run {
            // Text views, the guideline and the icons are only checked for presence; only the
            // views assigned to a val are passed into the binding.
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@run
            id = R.id.privacy_row
            val privacyRow = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.feedback_text
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@run
            id = R.id.feedback_row
            val feedbackRow = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.guideline
            if (ViewBindings.findChildViewById<Guideline>(view, id) == null) return@run
            id = R.id.ic_setting_smart
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@run
            id = R.id.ic_setting_feedback
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@run
            id = R.id.ic_setting_rate
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@run
            id = R.id.ic_setting_privacy
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@run
            id = R.id.ic_setting_share
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@run
            id = R.id.ic_setting_permissions
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@run
            id = R.id.ic_setting_uninstall
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@run
            id = R.id.setting_close_area
            val closeArea = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.permissions_row
            val permissionsRow = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.setting_top_bar
            val topBar = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.setting_shadow
            val shadow = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.setting_left_panel
            val leftPanel = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.share_row
            val shareRow = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.share_text
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@run
            id = R.id.rate_row
            val rateRow = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.setting_right_panel
            val rightPanel = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.rate_text
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@run
            id = R.id.setting_spacer
            val spacer = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.sensitivity_seek_bar
            val seekBar = ViewBindings.findChildViewById<AppCompatSeekBar>(view, id) ?: return@run
            id = R.id.setting_subtitle_area
            val subtitleArea = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.setting_icon_area
            val iconArea = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.sensitivity_text
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@run
            id = R.id.setting_title_area
            val titleArea = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.setting_title
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@run
            id = R.id.setting_back
            val settingBack = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.uninstall_text
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@run
            id = R.id.uninstall_row
            val uninstallRow = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.permissions_text
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@run
            id = R.id.setting_progress_overlay
            val progressOverlay = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.smart_mode_text
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@run
            id = R.id.smart_mode_switch
            val smartModeSwitch = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.version_text
            val versionText = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            // The root is cast to ConstraintLayout. Most arguments share the type View, so
            // swapping two of them would still compile but would wire the wrong view to a binding
            // field.
            return SeekBarCardBinding(
                view as ConstraintLayout, privacyRow,
                feedbackRow, closeArea, permissionsRow, topBar, shadow,
                leftPanel, shareRow, rateRow, rightPanel, spacer,
                seekBar, subtitleArea, iconArea, titleArea, settingBack,
                uninstallRow, progressOverlay, smartModeSwitch, versionText
            )
        }
        // id still holds the last ID tried, so the message names the missing child; for example,
        // if feedback_row is absent, feedback_row is reported and privacy_row is not.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onViewCreated(view: View) {
        // Nothing is wired when binding is null, and the index passed with this fragment is the
        // only difference between these listeners.
        binding?.run {
            settingBack.setOnClickListener(SettingClickListener(this@SettingScreen, 0))
            // When context is null the version text is set to null.
            versionText.text = context?.let { ToastUtil.versionLine(it) }
            smartModeSwitch.setOnClickListener(SettingClickListener(this@SettingScreen, 1))
            feedbackRow.setOnClickListener(SettingClickListener(this@SettingScreen, 2))
            rateRow.setOnClickListener(SettingClickListener(this@SettingScreen, 3))
            privacyRow.setOnClickListener(SettingClickListener(this@SettingScreen, 4))
            shareRow.setOnClickListener(SettingClickListener(this@SettingScreen, 5))
            permissionsRow.setOnClickListener(SettingClickListener(this@SettingScreen, 6))
            uninstallRow.setOnClickListener(SettingClickListener(this@SettingScreen, 7))
        }


        // This runs after the listener block, and the icon reflects whatever smart_mode holds at
        // this moment.
        updateSmartModeIcon()

        // The seek bar covers 0 to 100, and it starts at 50 when motion_sensitivity has never been
        // stored.
        binding?.seekBar?.max = 100
        val movementThreshold = preferencesViewModel.getInt(50, "motion_sensitivity")
        binding?.seekBar?.progress = movementThreshold

        // The listener is registered after progress is set, so the initial assignment above does
        // not reach it.
        binding?.seekBar?.setOnSeekBarChangeListener(SettingSeekBarListener(this))


    }


    /**
     * t2 is shown when smart_mode is true and t1 otherwise; the as? cast skips the update when the
     * switch is not an ImageView or the binding is null.
     */
    fun updateSmartModeIcon() {
        val isSmart = preferencesViewModel.getBoolean("smart_mode")
        val icon = if (isSmart) R.drawable.t2 else R.drawable.t1

        (binding?.smartModeSwitch as? ImageView)?.setImageResource(icon)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Bar colors are set before delegating, and the returned view is whatever
        // BaseFragment.onCreateView produces.
        setBarColors(R.color.token_success, R.color.token_success, true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

}
