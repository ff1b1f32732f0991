package layouts

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Binding of the intruder row (layout item_intruder): date, time, check mark, photo and divider. */
class ComponentContainer(
    private val rootView: ConstraintLayout,
    val dateText: AppCompatTextView,
    val timeText: AppCompatTextView,
    val imgCheck: AppCompatImageView,
    val imgPhoto: AppCompatImageView,
    divider: View,
    kind: Int,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
