/*
 * Lets the user browse alarm tones, preview one on a looping MediaPlayer and pick a start delay
 * before applying it. onViewCreated wires click listeners that carry this fragment and a number,
 * and feeds recordingsViewModel's tone list to ToneApplyAdapter through ToneListLoadCallback.
 * changeTone, selectTone, playSelectedTone and the delay methods share selectedIndex, isPlaying,
 * mediaPlayer and delayMillis; a tone change restarts playback only while isPlaying is set. The
 * rest of the class builds a wrapped context on first use and lets the ToneApplyEntryPoint cast
 * run once per fragment.
 */
package com.melravel.antitheftalarm.donottouch.phonesecurity.features.alarm

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.main.BaseFragment

import app.sounds.PreferencesViewModel

import app.dordario.ToneActionClickListener
import app.dordario.ToneApplyAdapter
import app.dordario.ToneApplyEntryPoint
import app.dordario.ToneListLoadCallback
import app.dordario.DurationClickListener
import app.dordario.LiveDataFunctionObserver
import app.dordario.ToneSmoothScroller

import app.ui.binding.RecyclerPanelBinding
import util.setTextColorRes

import com.google.android.material.button.MaterialButton
import com.melravel.antitheftalarm.donottouch.phonesecurity.R

import java.util.Objects

import m5.f_2
import m5.j

import o5.b_2

import t3.n_2

class ToneApplyScreen : BaseFragment<RecyclerPanelBinding>(R.layout.tone_apply_layout), b_2 {

    /**
     * Created by playSelectedTone and released in onDestroyView, so a looping preview does not
     * keep sounding after the view is gone.
     */
    var mediaPlayer: MediaPlayer? = null

    val toneAdapterLazy = lazy { ToneApplyAdapter(this) }
    val toneAdapter get() = toneAdapterLazy.value

    /**
     * Set by playSelectedTone; selectTone and changeTone check it to restart the preview on the
     * newly chosen tone.
     */
    var isPlaying = false

    /**
     * Milliseconds. Loaded from "tone_initial_delay" in onViewCreated and replaced by
     * onDelayClicked; for example, the 45 button stores 45000.
     */
    var delayMillis: Long = 0

    /**
     * -1 means no tone chosen; playSelectedTone does nothing while it is out of range because
     * getOrNull returns null.
     */
    @JvmField
    var selectedIndex: Int = -1

    override fun onDestroyView() {
        // The superclass call runs first; the player is then freed and cleared, so a later play
        // starts from a fresh instance.
        super.onDestroyView()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onViewCreated(view: View) {
        binding?.let {
            // One listener class serves several buttons, which differ only in the number passed
            // with this fragment.
            it.backButton.setOnClickListener(ToneActionClickListener(this, 1))
            it.nextButton.setOnClickListener(ToneActionClickListener(this, 2))
            it.playPauseButton.setOnClickListener(ToneActionClickListener(this, 3))
            it.previousButton.setOnClickListener(ToneActionClickListener(this, 4))
            // DurationClickListener also receives the binding, and each delay button gets its own
            // number, with 0 for the instant button.
            it.delayButton15.setOnClickListener(DurationClickListener(this, it, 1))
            it.delayButton30.setOnClickListener(DurationClickListener(this, it, 2))
            it.delayButton45.setOnClickListener(DurationClickListener(this, it, 3))
            it.delayButton60.setOnClickListener(DurationClickListener(this, it, 4))
            it.delayButtonInstant.setOnClickListener(DurationClickListener(this, it, 0))
            it.submitButton.setOnClickListener(ToneActionClickListener(this, 0))

            it.itemList.apply {
                setHasFixedSize(true)
                adapter = toneAdapter
            }
            // The RecyclerView is passed to the callback along with this fragment;
            // viewLifecycleOwner stops updates once the view is destroyed.
            recordingsViewModel.tones.observe(
                viewLifecycleOwner,
                LiveDataFunctionObserver(ToneListLoadCallback(0, this, it.itemList))
            )
        }
        // Starts from the stored delay, so Apply keeps it unless another button is chosen.
        delayMillis = PreferencesViewModel.getLong(preferencesViewModel, "tone_initial_delay")
        // Passing false makes the highlight follow the stored preference rather than delayMillis.
        updateDelayButtons(false)
    }

    override fun createBinding(view: View): RecyclerPanelBinding {
        // Each lookup sets missingId first, so the thrown message names the first absent view ID.
        var missingId = R.id.submit_button
        val submitButton = ViewBindings.findChildViewById(view, R.id.submit_button) as MaterialButton?
        if (submitButton != null) {
            missingId = R.id.delay_button_15
            val delayButton15 = ViewBindings.findChildViewById(view, R.id.delay_button_15) as AppCompatTextView?
            if (delayButton15 != null) {
                missingId = R.id.delay_button_45
                val delayButton45 = ViewBindings.findChildViewById(view, R.id.delay_button_45) as AppCompatTextView?
                if (delayButton45 != null) {
                    missingId = R.id.cover_image
                    // The IDs differ from the variable names: cover_image becomes backButton,
                    // favorite_icon nextButton, share_icon toneImage, menu_icon previousButton and
                    // back_icon playPauseButton.
                    val backButton = ViewBindings.findChildViewById(view, R.id.cover_image) as AppCompatImageView?
                    if (backButton != null) {
                        missingId = R.id.delay_button_instant
                        val delayButtonInstant =
                            ViewBindings.findChildViewById(view, R.id.delay_button_instant) as AppCompatTextView?
                        if (delayButtonInstant != null) {
                            missingId = R.id.favorite_icon
                            val nextButton =
                                ViewBindings.findChildViewById(view, R.id.favorite_icon) as AppCompatImageView?
                            if (nextButton != null) {
                                missingId = R.id.delay_button_60
                                val delayButton60 =
                                    ViewBindings.findChildViewById(view, R.id.delay_button_60) as AppCompatTextView?
                                if (delayButton60 != null) {
                                    missingId = R.id.share_icon
                                    val toneImage =
                                        ViewBindings.findChildViewById(view, R.id.share_icon) as AppCompatImageView?
                                    if (toneImage != null) {
                                        missingId = R.id.menu_icon
                                        val previousButton =
                                            ViewBindings.findChildViewById(view, R.id.menu_icon) as AppCompatImageView?
                                        if (previousButton != null) {
                                            missingId = R.id.item_list
                                            val itemList =
                                                ViewBindings.findChildViewById(view, R.id.item_list) as RecyclerView?
                                            if (itemList != null) {
                                                missingId = R.id.back_icon
                                                val playPauseButton =
                                                    ViewBindings.findChildViewById(view, R.id.back_icon) as AppCompatImageView?
                                                if (playPauseButton != null) {
                                                    missingId = R.id.delay_button_30
                                                    val delayButton30 =
                                                        ViewBindings.findChildViewById(view, R.id.delay_button_30) as AppCompatTextView?
                                                    if (delayButton30 != null) {
                                                        missingId = R.id.bottom_panel
                                                        val bottomPanel = ViewBindings.findChildViewById<View>(view, R.id.bottom_panel)
                                                        if (bottomPanel != null) {
                                                            missingId = R.id.product_name
                                                            // product_name is only checked for presence; it is
                                                            // not handed to the binding.
                                                            if (ViewBindings.findChildViewById(view, R.id.product_name) as AppCompatTextView? != null) {
                                                                missingId =
                                                                    R.id.bottom_panel_divider
                                                                val bottomPanelDivider =
                                                                    ViewBindings.findChildViewById<View>(view, R.id.bottom_panel_divider)
                                                                if (bottomPanelDivider != null) {
                                                                    missingId =
                                                                        R.id.divider_line_1
                                                                    val dividerLine1 =
                                                                        ViewBindings.findChildViewById<View>(view, R.id.divider_line_1)
                                                                    if (dividerLine1 != null) {
                                                                        // Arguments are positional, so their order must
                                                                        // match RecyclerPanelBinding's constructor
                                                                        // parameters.
                                                                        return RecyclerPanelBinding(
                                                                            view as ConstraintLayout,
                                                                            submitButton,
                                                                            delayButton15,
                                                                            delayButton45,
                                                                            backButton,
                                                                            delayButtonInstant,
                                                                            nextButton,
                                                                            delayButton60,
                                                                            toneImage,
                                                                            previousButton,
                                                                            itemList,
                                                                            playPauseButton,
                                                                            delayButton30,
                                                                            bottomPanel,
                                                                            bottomPanelDivider,
                                                                            dividerLine1
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        // Wraps the inflater's context in j, stores the inflater on it and ties the observer to
        // this fragment's lifecycle. The returned clone makes views inflated here receive the
        // wrapped context.
        val inflater = super.onGetLayoutInflater(bundle)
        val context = j(Objects.requireNonNull(inflater.context))
        val observer = K0.b_2(context, 4)
        context.a = inflater
        lifecycle.addObserver(observer)
        return inflater.cloneInContext(context)
    }

    fun injectIfNeeded() {
        // The body runs only while componentContext is null, so only the first call from
        // getContext or onAttach builds the wrapper and later calls do nothing. Unlike
        // onGetLayoutInflater, field a is set to null here.
        if (componentContext == null) {
            val wrapper = j(Objects.requireNonNull(super.getContext()))
            val observer = K0.b_2(wrapper, 4)
            wrapper.a = null
            lifecycle.addObserver(observer)
            componentContext = wrapper
            val appContext = super.getContext()
            com.bumptech.glide.c_2.d(j5.a_2::class.java, g0.a_2.g(appContext!!.applicationContext))
            // At most one value may be bound for the @DisableFragmentGetContextFix flag; none means true
            val flags = n_2.C
            if (flags.A > 1) {
                throw IllegalStateException("Cannot bind the flag @DisableFragmentGetContextFix more than once.")
            }
            // With no bound value the flag is true; otherwise the single bound value is cast to
            // Boolean.
            contextFixEnabled = if (!flags.isEmpty()) flags.iterator().next() as Boolean else true
        }
    }

    override fun getContext(): Context? {
        // Returns null only when the host has no context and the flag is false; otherwise the
        // wrapper is ensured and returned in place of the host context.
        return if (super.getContext() == null && !contextFixEnabled) {
            null
        } else {
            injectIfNeeded()
            componentContext
        }
    }

    /**
     * Volatile so the unlocked null check in b() sees a manager fully published by another thread.
     */
    @Volatile
    var componentManager: f_2? = null
    val componentLock = Any()
    var componentContext: j? = null
    var contextFixEnabled = false
    /**
     * Guards the ToneApplyEntryPoint cast so it runs once even though both onAttach overloads
     * reach it.
     */
    var injected = false

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper: Context? = componentContext
        val sameContext = if (wrapper != null) {
            var base: Context = wrapper
            // Unwraps ContextWrapper layers until an Activity or a non-wrapper is reached; for
            // example, a chain j over Activity A yields A.
            while (base is ContextWrapper && base !is Activity) {
                base = base.baseContext
            }
            // Identity comparison: reattaching to the same activity passes, while a different
            // activity throws below.
            base === activity
        } else {
            true
        }
        if (!sameContext) {
            throw IllegalStateException("onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        }
        injectIfNeeded()
        if (!injected) {
            injected = true
            (b() as ToneApplyEntryPoint)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectIfNeeded()
        if (!injected) {
            injected = true
            (b() as ToneApplyEntryPoint)
        }
    }

    override fun b(): Any {
        // Double-checked locking: the second null check inside the lock stops two threads from
        // each creating an f_2.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = f_2(this)
                }
            }
        }
        return componentManager!!.b()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        setBarColors(R.color.white, R.color.white, true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun playSelectedTone() {
        // context goes through the getContext override; returns early when that yields null.
        val context = context ?: return
        toneAdapter.tones.getOrNull(selectedIndex)?.let {
            // Looks up a raw resource by the tone's name string in this app's package.
            val resId = context.resources?.getIdentifier(
                it.tone,
                "raw",
                context.packageName
            )
            mediaPlayer = resId?.let {
                MediaPlayer.create(requireContext(), it).apply {
                    // Looping, so the preview continues until the player is released.
                    isLooping = true
                    start()
                }
            }
            isPlaying = true

            binding?.let {
                it.playPauseButton.setImageResource(R.drawable.pause_icon)
            }
        }
    }

    /**
     * With true, delayMillis decides the highlight. Otherwise the preference is read and divided
     * by 1000, so 30000 becomes 30.
     */
    fun updateDelayButtons(customSelected: Boolean) {
        // Typed as Number because one branch yields a Long and the other an Int.
        val selectedDuration: Number = if (customSelected) {
            delayMillis
        } else {
            val prefs = preferencesViewModel
            (PreferencesViewModel.getLong(prefs, "tone_initial_delay") / 1000).toInt()
        }

        // Keys are nullable buttons; with no binding every key is null, so the map collapses to
        // one entry and nothing is painted.
        val delayButtons = mapOf(
            binding?.delayButton15 to 15,
            binding?.delayButton30 to 30,
            binding?.delayButton45 to 45,
            binding?.delayButton60 to 60,
            binding?.delayButtonInstant to 0
        )

        delayButtons.forEach { (button, duration) ->
            val (backgroundRes, textColorRes) = if (selectedDuration == duration) {
                R.drawable.delay_select to R.color.white
            } else {
                R.drawable.delay_deselect to R.color.tint_green
            }
            if (button != null) {
                button.background = AppCompatResources.getDrawable(button.context, backgroundRes)
            }
            button?.setTextColorRes(textColorRes)
        }
    }

    fun changeTone(swipeLeft: Boolean) {
        // swipeLeft moves forward and the other direction moves back. With 5 tones, index 4 plus
        // swipeLeft returns unchanged, and index -1 plus swipeLeft becomes 0.
        selectedIndex = when {
            swipeLeft && selectedIndex < toneAdapter.tones.size - 1 -> selectedIndex + 1
            !swipeLeft && selectedIndex > 0 -> selectedIndex - 1
            else -> return
        }

        selectTone(selectedIndex)
        scrollToTone(selectedIndex)

        if (isPlaying) {
            mediaPlayer?.release()
            playSelectedTone()
        }
    }

    fun onDelayClicked(button: View, duration: Int) {
        // Converts the button's seconds to milliseconds, e.g. 30 becomes 30000.
        delayMillis = duration * 1000L
        updateDelayButtons(true)

        // Painted after updateDelayButtons, so the clicked button ends up highlighted whatever the
        // loop chose.
        button.background = AppCompatResources.getDrawable(button.context, R.drawable.delay_select)
        (button as TextView).setTextColorRes(R.color.white)
    }

    fun selectTone(index: Int) {
        // index must be a valid position in the adapter's list, since tones[index] is read
        // directly.
        selectedIndex = index

        binding?.let {
            it.toneImage.setImageResource(toneAdapter.tones[index].image)
        }

        val adapter = toneAdapter
        val tones = adapter.tones

        // Finds the row currently flagged; when it already equals index, the list is left
        // untouched.
        val previousIndex = tones.indexOfFirst { it.selected }
        if (previousIndex != index) {
            previousIndex.takeIf { it != -1 }?.let {
                // Items are replaced with copies rather than changed in place, and only the two
                // affected rows are redrawn.
                tones[it] = tones[it].copy(selected = false)
                adapter.notifyItemChanged(it)
            }

            tones[index] = tones[index].copy(selected = true)
            adapter.notifyItemChanged(index)
        }

        if (isPlaying) {
            mediaPlayer?.release()
            playSelectedTone()
        }
    }

    fun scrollToTone(position: Int) {
        // Returns when there is no binding or the layout manager is not a LinearLayoutManager.
        val layoutManager = binding?.itemList?.layoutManager as? LinearLayoutManager ?: return
        val context = requireContext()
        val scroller = ToneSmoothScroller(context, 0)
        // The target must be set before startSmoothScroll, which uses it to begin the scroll.
        scroller.targetPosition = position
        layoutManager.startSmoothScroll(scroller)
    }
}
