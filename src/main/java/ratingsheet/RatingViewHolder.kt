package ratingsheet

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.cardview.widget.CardView

/** The rating dialog's views: its card, close icon, submit button and stars. */
class RatingViewHolder(
    val root: CardView,
    val closeImage: AppCompatImageView,
    val submitButton: AppCompatButton,
    val ratingBar: AppCompatRatingBar
)
