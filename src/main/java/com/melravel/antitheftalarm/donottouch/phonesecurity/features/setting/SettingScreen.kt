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
 * Settings fragment over seek_bar_card. The binding is built in createBinding, and onViewCreated
 * wires the click targets, the smart-mode icon and the motion sensitivity bar.
 */
class SettingScreen : BaseFragment<SeekBarCardBinding>(
    R.layout.seek_bar_card
) {


    val scale = 2f


    override fun createBinding(view: View): SeekBarCardBinding {
        // Every required child is looked up in order; the first missing one is reported by its ID
        var id = 2131296263
        run {
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@run
            id = 2131296400
            val view1 = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131296534
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@run
            id = 2131296535
            val view2 = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131296577
            if (ViewBindings.findChildViewById<Guideline>(view, id) == null) return@run
            id = 2131296589
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@run
            id = 2131296590
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@run
            id = 2131296591
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@run
            id = 2131296592
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@run
            id = 2131296593
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@run
            id = 2131296594
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@run
            id = 2131296595
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@run
            id = 2131296646
            val view3 = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131296647
            val view4 = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131296648
            val view5 = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131296649
            val view6 = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131296650
            val view7 = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131296700
            val view8 = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131296701
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@run
            id = 2131296779
            val view9 = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131296827
            val view10 = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131296833
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@run
            id = 2131296834
            val view11 = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131296880
            val bar = ViewBindings.findChildViewById<AppCompatSeekBar>(view, id) ?: return@run
            id = 2131296896
            val view12 = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131296897
            val view13 = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131296901
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@run
            id = 2131296902
            val view14 = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131296916
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@run
            id = 2131296917
            val view15 = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131296918
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@run
            id = 2131296919
            val view16 = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131296925
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@run
            id = 2131297013
            val view17 = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131297043
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@run
            id = 2131297046
            val view18 = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131297054
            val view19 = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            // Reached only when every lookup succeeded. The text, guideline and image views
            // checked without a variable must exist but are not passed to the binding. The root
            // must be a ConstraintLayout or the cast throws.
            return SeekBarCardBinding(
                view as ConstraintLayout, view1,
                view2, view3, view4, view5, view6,
                view7, view8, view9, view10, view11,
                bar, view12, view13, view14, view15,
                view16, view17, view18, view19
            )
        }
        // id still holds the ID whose lookup failed, so the message names the first missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onViewCreated(view: View) {
        binding?.run {
            // Every listener gets the same screen. The index 0 to 7 is the only thing that
            // differs, so each control needs its own index.
            thumbnail.setOnClickListener(SettingClickListener(this@SettingScreen, 0))
            // When context is null the caption text is set to null.
            caption.text = context?.let { ToastUtil.getText(it) }
            icon.setOnClickListener(SettingClickListener(this@SettingScreen, 1))
            bottomBar.setOnClickListener(SettingClickListener(this@SettingScreen, 2))
            overlay.setOnClickListener(SettingClickListener(this@SettingScreen, 3))
            actionArea.setOnClickListener(SettingClickListener(this@SettingScreen, 4))
            badge.setOnClickListener(SettingClickListener(this@SettingScreen, 5))
            imageArea.setOnClickListener(SettingClickListener(this@SettingScreen, 6))
            separator.setOnClickListener(SettingClickListener(this@SettingScreen, 7))
        }


        // Sets the icon from the stored smart_mode flag. It is a public method so it can be called
        // again when the flag changes.
        updateSmartModeIcon()

        // The bar range is 0 to 100. With no stored motion_sensitivity, the bar starts at 50.
        binding?.seekBar?.max = 100
        val movementThreshold = preferencesViewModel.getInt(50, "motion_sensitivity")
        binding?.seekBar?.progress = movementThreshold

        // The listener is attached after the stored progress is set, so restoring the value does
        // not reach it.
        binding?.seekBar?.setOnSeekBarChangeListener(SettingSeekBarListener(this))


    }


    fun updateSmartModeIcon() {
        val isSmart = preferencesViewModel.getBoolean("smart_mode")
        // t2 when smart_mode is true, t1 otherwise.
        val icon = if (isSmart) R.drawable.t2 else R.drawable.t1

        (binding?.icon as? ImageView)?.setImageResource(icon)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Bar colors are set before the super call creates the view.
        setBarColors(R.color.token_success, R.color.token_success, true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

}
