// Stand-in for the packed RecyclerView.Adapter (a() count, d create, c bind, a = its observers).
package G0

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class F_2 : RecyclerView.Adapter<d0_2>() {
    abstract fun a(): Int
    abstract fun d(parent: ViewGroup): d0_2
    abstract fun c(holder: d0_2, position: Int)

    override fun getItemCount(): Int = a()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): d0_2 = d(parent)
    override fun onBindViewHolder(holder: d0_2, position: Int) = c(holder, position)

    /** The adapter's observers: b() = data set changed, c(i) = item i changed. */
    @JvmField
    val a = Observers()

    inner class Observers {
        fun b() = notifyDataSetChanged()
        fun c(position: Int) = notifyItemChanged(position)
    }
}
