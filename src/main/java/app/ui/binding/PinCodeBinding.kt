/*
 * Holds the PIN set/change screen's views: back button, title texts, the row of PIN dots, the
 * error text, the keypad and the delete key. The companion's bind wraps a view that is already
 * inflated, resolving every child by id in one pass.
 */
package app.ui.binding

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.melravel.antitheftalarm.donottouch.phonesecurity.R

/** Binding of pin_code_layout: the PIN set/change screen. */
class PinCodeBinding(
    private val rootView: ConstraintLayout,
    @JvmField val backButton: AppCompatImageView,
    @JvmField val titleText: AppCompatTextView,
    @JvmField val subtitleText: AppCompatTextView,
    @JvmField val pinDots: LinearLayout,
    @JvmField val tvPinError: AppCompatTextView,
    @JvmField val keypad: ViewGroup,
    @JvmField val keyDelete: View
) : ViewBinding {

    /**
     * Returns the root ConstraintLayout that bind received.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * The view must be the layout's ConstraintLayout root, or the cast fails. An id missing
         * from the layout gives a null that the non-null constructor parameters reject at once
         * with a NullPointerException.
         */
        @JvmStatic
        fun bind(view: View): PinCodeBinding = PinCodeBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.back_button),
            view.findViewById(R.id.title_text),
            view.findViewById(R.id.subtitle_text),
            view.findViewById(R.id.pin_dots),
            view.findViewById(R.id.tv_pin_error),
            view.findViewById(R.id.keypad),
            view.findViewById(R.id.key_delete)
        )
    }
}
