// Stand-in for the packed RecyclerView.ViewHolder (bindingPosition = getBindingAdapterPosition).
package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bindingPosition(): Int = bindingAdapterPosition
}
