// Stand-in for the packed RecyclerView.ViewHolder (bindingPosition = the row's laid-out position).
package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /** Stays valid after a data-set change until the next layout, unlike the adapter position. */
    fun bindingPosition(): Int = layoutPosition
}
