// Stand-in for the packed RecyclerView.Adapter whose onCreateViewHolder has no view type (observable = its observers).
package recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class ItemAdapter : RecyclerView.Adapter<ItemHolder>() {
    abstract fun onCreateViewHolder(parent: ViewGroup): ItemHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder = onCreateViewHolder(parent)

    val observable = Observable()

    inner class Observable {
        fun notifyChanged() = notifyDataSetChanged()
    }
}
