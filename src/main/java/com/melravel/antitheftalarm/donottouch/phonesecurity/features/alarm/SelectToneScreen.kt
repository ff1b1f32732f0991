/*
 * Shows a list of alarm tones for choosing one. A ToneSelectAdapter starts with the stored
 * "selected_tone" preference, which defaults to "police". Once the view exists, tone lists from
 * recordingsViewModel reach the adapter through a ToneListConsumer. The view binding is built by
 * hand in createBinding, and onViewCreated reads it through binding.
 */
package com.melravel.antitheftalarm.donottouch.phonesecurity.features.alarm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.main.BaseFragment

import app.dordario.BackClickListener
import app.dordario.LiveDataFunctionObserver
import app.dordario.ToneListConsumer
import app.dordario.ToneSelectAdapter

import app.ui.binding.SelectToneBinding

import com.melravel.antitheftalarm.donottouch.phonesecurity.R

class SelectToneScreen : BaseFragment<SelectToneBinding>(R.layout.select_tone_layout) {

    /**
     * Lazy, so the preference is read only when onViewCreated first attaches the adapter; later
     * reads reuse the same instance, keeping its starting selection.
     */
    val toneAdapterLazy = lazy { ToneSelectAdapter(this, preferencesViewModel.getString("selected_tone", "police")) }

    override fun onViewCreated(view: View) {
        binding?.let {
            // The listener gets this fragment and the number 0; which action that number picks is
            // decided inside BackClickListener.
            it.backButton.setOnClickListener(BackClickListener(this, 0))
            it.toneList.apply {
                setHasFixedSize(true)
                adapter = toneAdapterLazy.value
            }
            // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
            // consumer is only called while the list it fills exists.
            recordingsViewModel.tones.observe(viewLifecycleOwner, LiveDataFunctionObserver(ToneListConsumer(this, 0)))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        setBarColors(R.color.white, R.color.white, true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun createBinding(view: View): SelectToneBinding {
        // missingId is advanced before each lookup, so the exception names the first required view
        // not found; for example, a layout lacking back_button fails with that resource name.
        var missingId = R.id.allow_button
        val allowButton = ViewBindings.findChildViewById<View>(view, R.id.allow_button)
        if (allowButton != null) {
            missingId = R.id.allow_title
            val allowTitle = ViewBindings.findChildViewById<View>(view, R.id.allow_title)
            if (allowTitle != null) {
                missingId = R.id.back_button
                val backButton = ViewBindings.findChildViewById(view, R.id.back_button) as AppCompatImageView?
                if (backButton != null) {
                    missingId = R.id.tone_list
                    val toneList = ViewBindings.findChildViewById(view, R.id.tone_list) as RecyclerView?
                    if (toneList != null) {
                        return SelectToneBinding(
                            view as ConstraintLayout, allowButton, allowTitle, backButton, toneList
                        )
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
