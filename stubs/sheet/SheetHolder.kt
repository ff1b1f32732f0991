// Stand-in for Material SideSheetBehavior's state-settling tracker (readable name sheet.SheetHolder).
package sheet

import androidx.customview.widget.ViewDragHelper

class SheetHolder(@JvmField val behavior: Any, @JvmField val viewDragHelper: ViewDragHelper?) {
    @JvmField
    var settlingPosted = false

    @JvmField
    var targetState = 0

    fun settleTo(state: Int) {
        targetState = state
    }
}
