package whistle

import app.ui.binding.IconGridBinding

/** Writes the delay label (delayTime, the delay_time view); both kinds do the same. */
class WhistleToneCallback(private val binding: IconGridBinding, private val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        binding.delayTime.text = text
    }
}
