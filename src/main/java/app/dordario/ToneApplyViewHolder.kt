package app.dordario

import G0.d0_2
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ToneItemBinding

/**
 * Keeps the adapter and binding so the click listener can reach both.
 */
public class ToneApplyViewHolder (adapter: ToneApplyAdapter, binding: ToneItemBinding) : d0_2(binding.root as ConstraintLayout) {

    public val adapter: ToneApplyAdapter = adapter

    public val binding: ToneItemBinding = binding

}
