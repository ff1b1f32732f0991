package rating

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import ratingsheet.RatingViewHolder

/**
 * Submit of the rating dialog: four or five stars open the app's store page, fewer thank the
 * user; the dialog closes either way.
 */
class RatingSubmitListener(
    private val holder: RatingViewHolder,
    private val context: Context,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (holder.ratingBar.rating >= 4f) {
            val page = Uri.parse("market://details?id=" + context.packageName)
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, page))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        } else {
            Toast.makeText(context, R.string.rating_thanks, Toast.LENGTH_SHORT).show()
        }
        dialog.dismiss()
    }
}
