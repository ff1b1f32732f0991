/*
 * Writes a picked string into the motion screen's delayTime field; every mode does the same.
 */
package app.motion.ui

import app.ui.binding.MotionScreenBinding

class MotionTextSetter(
    private val binding: MotionScreenBinding,
    private val mode: Int,
) : (String) -> Unit {

    override fun invoke(text: String) {
        when (mode) {
            0 -> binding.delayTime.setText(text)
            else -> binding.delayTime.setText(text)
        }
    }
}
