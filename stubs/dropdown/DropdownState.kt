// Stand-in for Material's dropdown end-icon delegate state (readable name dropdown.DropdownState).
package dropdown

import android.widget.AutoCompleteTextView
import android.widget.ImageView

class DropdownState(@JvmField val autoCompleteTextView: AutoCompleteTextView, private val endIcon: ImageView) {
    @JvmField
    var popupWasShowing = false

    fun updateEndIcon(popupShowing: Boolean) {
        endIcon.isActivated = popupShowing
    }
}
