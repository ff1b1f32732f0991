/*
 * Row holder for ToneSelectAdapter that keeps its adapter and binding; the binding root must be a
 * ConstraintLayout or the cast throws.
 */
package app.dordario

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.ToneItemBinding

public class ToneViewHolder(adapter: ToneSelectAdapter, binding: ToneItemBinding) : ViewHolder(binding.root as ConstraintLayout) {

    public val adapter: ToneSelectAdapter = adapter

    public val binding: ToneItemBinding = binding
}
