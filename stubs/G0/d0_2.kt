// Stand-in for the packed RecyclerView.ViewHolder (a = itemView).
package G0

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class d0_2(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    val a: View = itemView
}
