/*
 * Writes a picked string into the password screen's delayTime field; every mode does the same.
 */
package app.password.ui

import app.ui.binding.PasswordScreenBinding

class PasswordTextSetter(
    private val binding: PasswordScreenBinding,
    private val mode: Int,
) : (String) -> Unit {

    override fun invoke(text: String) {
        when (mode) {
            0 -> binding.delayTime.setText(text)
            else -> binding.delayTime.setText(text)
        }
    }
}
