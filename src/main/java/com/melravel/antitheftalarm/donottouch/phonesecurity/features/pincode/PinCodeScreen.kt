package com.melravel.antitheftalarm.donottouch.phonesecurity.features.pincode

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import app.main.BaseFragment
import app.ui.DispatchRunnable
import app.ui.binding.PinCodeBinding
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import navigation.AlarmNavigator
import utils.ViewUtils

/**
 * Sets the PIN (enter, then confirm) or, with a PIN stored, changes it (old, then new, then
 * confirm). Each complete entry is checked by DispatchRunnable kind 6; a shown error is hidden
 * again by kind 7.
 */
class PinCodeScreen : BaseFragment<PinCodeBinding>(R.layout.pin_code_layout) {

    /** The digits of the entry in progress. */
    val enteredPin = StringBuilder()

    /** The first entry of a new PIN, waiting for its confirmation. */
    var pendingPin = ""

    /** Change flow: the old PIN was verified and the new one is being entered. */
    var oldPinVerified = false

    /** The new PIN was entered once and is now being confirmed. */
    var isConfirming = false

    val isPinSet: Boolean get() = preferencesViewModel.getPinCode().isNotEmpty()

    override fun createBinding(view: View): PinCodeBinding = PinCodeBinding.bind(view)

    override fun onViewCreated(view: View) {
        val binding = binding ?: return
        if (isPinSet && !oldPinVerified) {
            binding.titleText.setText(R.string.enter_old_pin)
            binding.subtitleText.setText(R.string.enter_old_pin_desc)
        }
        binding.backButton.setOnClickListener { AlarmNavigator.findNavController(this).navigateUp() }
        binding.keypad.children.filterIsInstance<TextView>().forEach { key ->
            key.setOnClickListener { onDigit(key.text.toString()) }
        }
        binding.keyDelete.setOnClickListener {
            if (enteredPin.isNotEmpty()) enteredPin.setLength(enteredPin.length - 1)
            updatePinDots()
        }
        updatePinDots()
    }

    private fun onDigit(digit: String) {
        if (enteredPin.length >= PIN_LENGTH) return
        enteredPin.append(digit)
        updatePinDots()
        // The complete entry is checked a moment later, so its last dot is seen filled.
        if (enteredPin.length == PIN_LENGTH) binding?.root?.postDelayed(DispatchRunnable(this, 6), CHECK_DELAY_MS)
    }

    fun updatePinDots() {
        binding?.pinDots?.children?.forEachIndexed { i, dot ->
            (dot as ImageView).setImageResource(
                if (i < enteredPin.length) R.drawable.ic_pin_dot_filled else R.drawable.ic_pin_dot_empty
            )
        }
    }

    fun showConfirmPrompt() {
        isConfirming = true
        binding?.titleText?.setText(R.string.confirm_pin)
        binding?.subtitleText?.setText(R.string.confirm_pin_desc)
    }

    fun showPinError(message: String) {
        val binding = binding ?: return
        binding.tvPinError.text = message
        ViewUtils.show(binding.tvPinError)
        binding.root.postDelayed(DispatchRunnable(binding, 7), ERROR_SHOWN_MS)
    }

    companion object {
        const val PIN_LENGTH = 4
        const val CHECK_DELAY_MS = 200L
        const val ERROR_SHOWN_MS = 2000L
    }
}
