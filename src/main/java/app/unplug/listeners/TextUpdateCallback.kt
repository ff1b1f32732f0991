package app.unplug.listeners

import app.ui.binding.ChargerUnplugBinding

class TextUpdateCallback(private val binding: ChargerUnplugBinding, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Both branches are identical. p1 must be a String.
            0 -> binding.delayText.text = p1 as String
            else -> binding.delayText.text = p1 as String
        }
    }
}
