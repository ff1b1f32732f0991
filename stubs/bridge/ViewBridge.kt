// Stand-in for the view binding of the subscription terms dialog (obfuscated name bridge.ViewBridge).
package bridge

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

class ViewBridge(private val rootView: ConstraintLayout, val termText: AppCompatTextView) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
