package clap.ui.callbacks

import app.ui.binding.ClapScreenBinding

/** Both kinds write the chosen text into the same label. */
class TextSetter(private val binding: ClapScreenBinding, private val kind: Int) : (String) -> Unit {
    /**
     * The kind never changes the target; every call overwrites the delay label.
     */
    override fun invoke(text: String) {
        when (kind) {
            0 -> binding.delayTime.text = text
            else -> binding.delayTime.text = text
        }
    }
}
