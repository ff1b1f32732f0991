package alerts

import android.content.Context
import androidx.appcompat.app.AlertDialog
import dialogs.DialogParams

/** An AlertDialog builder whose [params] hold the content view the dialog shows. */
class DialogBuilder(context: Context) : AlertDialog.Builder(context) {
    val params = DialogParams()

    override fun create(): AlertDialog {
        params.view?.let { setView(it) }
        return super.create()
    }
}
