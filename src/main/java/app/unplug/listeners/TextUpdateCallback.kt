package app.unplug.listeners

import app.ui.binding.ChargerUnplugBinding

class TextUpdateCallback(private val binding: ChargerUnplugBinding, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(text: Any?) {
        when (kind) {
            // Both branches are identical. text must be a String.
            0 -> binding.delayTime.text = text as String
            else -> binding.delayTime.text = text as String
        }
    }
}
