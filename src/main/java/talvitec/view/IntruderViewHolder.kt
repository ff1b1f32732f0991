package talvitec.view

import androidx.constraintlayout.widget.ConstraintLayout
import layouts.ComponentContainer
import recycler.ItemHolder

/**
 * Keeps the adapter so the click handlers bound in onBindViewHolder can reach selection state
 * through the holder.
 */
internal class IntruderViewHolder(
    val adapter: TalviTecAdapter,
    val binding: ComponentContainer,
) : ItemHolder(binding.root as ConstraintLayout)
