package app.listener

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Tells the user, on the premium screen ([fragment]), what billing answered. */
class BillingListener(val fragment: Fragment) {

    fun showMessage(message: String) {
        val activity = fragment.activity ?: return
        activity.runOnUiThread { Toast.makeText(activity, message, Toast.LENGTH_SHORT).show() }
    }
}
