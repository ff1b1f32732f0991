/*
 * Wraps the anti-pocket popup's inflated ConstraintLayout root and returns it from getRoot for
 * ViewBinding callers.
 */
package popup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Binding of popup_warning, the anti-pocket menu popup. */
class PopupBinding(private val rootView: ConstraintLayout, tvPopupSettings: AppCompatTextView) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
