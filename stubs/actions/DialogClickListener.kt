// Stand-in for the packed click lambda of the app's dialogs (kind 2: dismiss the dialog).
package actions

import android.app.Dialog
import android.view.View

class DialogClickListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
