/*
 * Row holder that keeps its adapter and binding for binding and click handling; the binding root
 * must be a ConstraintLayout or the cast throws.
 */
package app.dordario

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.ToneItemBinding

public class ToneApplyViewHolder (adapter: ToneApplyAdapter, binding: ToneItemBinding) : ViewHolder(binding.root as ConstraintLayout) {

    public val adapter: ToneApplyAdapter = adapter

    public val binding: ToneItemBinding = binding

}
