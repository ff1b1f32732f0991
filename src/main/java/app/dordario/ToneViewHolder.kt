package app.dordario

import G0.d0_2
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ToneItemBinding

/**
 * Keeps the adapter and binding so binding a row can reach selectedTone and the row views.
 */
public class ToneViewHolder(adapter: ToneSelectAdapter, binding: ToneItemBinding) : d0_2(binding.root as ConstraintLayout) {

    public val adapter: ToneSelectAdapter = adapter

    public val binding: ToneItemBinding = binding
}
