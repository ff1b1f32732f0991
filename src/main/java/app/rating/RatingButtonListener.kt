/*
 * Restyles the rating sheet's submit button each time the RatingBar value changes, picking its
 * enabled state, tint, label and text color from the rating.
 */
package app.rating

import ratingsheet.RatingViewHolder
import compat.ColorUtils
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import android.content.Context
import android.widget.RatingBar

class RatingButtonListener (
    val holder: RatingViewHolder,
    val context: Context
) : RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        val button = holder.submitButton
        // With no rating set, the button is disabled and drawn with grey text on the border
        // overlay tint.
        if (rating == 0f) {
            button.isEnabled = false
            button.backgroundTintList = context.getColorStateList(R.color.previewBorderOverlay)
            button.text = button.context.getString(R.string.notification_button_share)
            button.setTextColor(ColorUtils.getColor(button.context, R.color.grey))
        } else if (rating >= 4f) {
            button.isEnabled = true
            button.backgroundTintList = context.getColorStateList(R.color.colorPrimary)
            button.text = button.context.getString(R.string.notification_button_share)
            button.setTextColor(ColorUtils.getColor(button.context, R.color.white))
        } else {
            button.isEnabled = true
            button.backgroundTintList = context.getColorStateList(R.color.colorPrimary)
            button.text = button.context.getString(R.string.save_button)
            button.setTextColor(ColorUtils.getColor(button.context, R.color.white))
        }
    }

}
