/*
 * Row holder pairing one intruder row's views with the adapter whose selection state its listeners
 * change.
 */
package talvitec.view

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import layouts.ComponentContainer

internal class IntruderViewHolder(
    val adapter: TalviTecAdapter,
    val binding: ComponentContainer,
) : ViewHolder(binding.root as ConstraintLayout)
