/*
 * Writes a given string into the anti-pocket delay time text, and every kind does the same.
 */
package alritix

import app.ui.binding.AlriTixBinding

class TextSetter(
    val binding: AlriTixBinding,
    val kind: Int,
) : (String) -> Unit {

    override fun invoke(text: String) {
        when (kind) {
            0 -> binding.delayTime.text = text
            else -> binding.delayTime.text = text
        }
    }
}
