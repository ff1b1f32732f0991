/*
 * Puts any string it receives into the battery-full delay time field, and kind makes no
 * difference.
 */
package batteryfull

import app.ui.binding.BatteryFullBinding

class BatteryTextSetter(
    val binding: BatteryFullBinding,
    val kind: Int,
) : (String) -> Unit {

    override fun invoke(text: String) {
        when (kind) {
            0 -> binding.delayTime.text = text
            else -> binding.delayTime.text = text
        }
    }
}
