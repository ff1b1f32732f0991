package dialogs

import android.view.View

/** What a DialogBuilder's dialog is built from: its content view. */
class DialogParams {
    var view: View? = null
}
