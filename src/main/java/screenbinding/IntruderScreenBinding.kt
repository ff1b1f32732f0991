/*
 * Holds the intruder photo list's views, looked up once by id from the inflated root so screens
 * read them as fields. bind assumes the root is a ConstraintLayout; any other root throws
 * ClassCastException.
 */
package screenbinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.melravel.antitheftalarm.donottouch.phonesecurity.R

/** Binding of the intruder photo list (talvitec_screen). */
class IntruderScreenBinding(
    private val rootView: ConstraintLayout,
    val backImage: AppCompatImageView,
    val titleText: AppCompatTextView,
    val selectAllImage: AppCompatImageView,
    val deleteImage: AppCompatImageView,
    val selectionGroup: Group,
    val toolsGroup: Group,
    val recyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    /**
     * bind passes the views in constructor order. Each id must exist in the layout: otherwise
     * findViewById returns null, and Kotlin's check on the non-null constructor parameters throws.
     */
    companion object {
        @JvmStatic
        fun bind(view: View): IntruderScreenBinding = IntruderScreenBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.intruder_back),
            view.findViewById(R.id.intruder_screen_title),
            view.findViewById(R.id.intruder_select_all),
            view.findViewById(R.id.intruder_delete),
            view.findViewById(R.id.intruder_selection_group),
            view.findViewById(R.id.intruder_tools_group),
            view.findViewById(R.id.intruder_list),
        )
    }
}
