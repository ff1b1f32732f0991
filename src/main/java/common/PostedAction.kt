package common

import android.view.View
import android.widget.PopupWindow

/** Work posted to a view's queue; 6 = show the popup below its anchor view. */
class PostedAction(private val kind: Int, private val popupWindow: PopupWindow, private val anchor: View) : Runnable {
    override fun run() {
        when (kind) {
            6 -> if (anchor.isAttachedToWindow) popupWindow.showAsDropDown(anchor)
        }
    }
}
