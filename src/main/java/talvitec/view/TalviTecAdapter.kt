/*
 * Shows intruder photos as rows with date, time and a tick mark, and keeps a selection of row
 * indices. A long press enters selection mode and ticks a row; taps then toggle ticks, and every
 * change redraws all rows. setSelectionMode both stores the flag and reports it to
 * selectionCallback, which updates the screen header. items is filled from outside, and
 * selectedPositions holds indices into it, not recordings.
 */
package talvitec.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.password.talvitec.TalviTecScreen
import layouts.ComponentContainer
import models.Recording
import utils.ViewUtils

internal class TalviTecAdapter(val listener: TalviTecScreen) : RecyclerView.Adapter<ViewHolder>() {

    val items = arrayListOf<Recording>()
    /**
     * Holds indices into items; mutableSetOf gives a LinkedHashSet, so iteration follows the order
     * in which rows were ticked.
     */
    val selectedPositions = mutableSetOf<Int>()

    @JvmField
    var selectionMode: Boolean = false
    /**
     * Assigned from outside; while it is null, mode changes only redraw rows.
     */
    var selectionCallback: IntruderSelectionCallback? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_intruder, parent, false)
        // id of the child view checked last, reported when it is missing
        var missingId = R.id.intruder_date
        val dateText = ViewBindings.findChildViewById(view, R.id.intruder_date) as AppCompatTextView?
        if (dateText != null) {
            missingId = R.id.intruder_time
            val timeText = ViewBindings.findChildViewById(view, R.id.intruder_time) as AppCompatTextView?
            if (timeText != null) {
                missingId = R.id.intruder_card
                if (ViewBindings.findChildViewById(view, R.id.intruder_card) as CardView? != null) {
                    missingId = R.id.intruder_check
                    val imgCheck = ViewBindings.findChildViewById(view, R.id.intruder_check) as AppCompatImageView?
                    if (imgCheck != null) {
                        missingId = R.id.intruder_photo
                        val imgPhoto = ViewBindings.findChildViewById(view, R.id.intruder_photo) as AppCompatImageView?
                        if (imgPhoto != null) {
                            // The root must be a ConstraintLayout, the type IntruderViewHolder
                            // also casts it to.
                            val layout = view as ConstraintLayout
                            missingId = R.id.intruder_divider
                            val divider = ViewBindings.findChildViewById<View>(view, R.id.intruder_divider)
                            if (divider != null) {
                                val binding = ComponentContainer(layout, dateText, timeText, imgCheck, imgPhoto, divider, 4)
                                return IntruderViewHolder(this, binding)
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val holder = viewHolder as IntruderViewHolder
        val item = items[position]
        holder.binding.dateText.text = item.date
        holder.binding.timeText.text = item.time

        val context = holder.itemView.context
        val currentFile = item.file
        // Glide loads the file asynchronously into the photo view and replaces any request left on
        // that view from a recycled row.
        Glide.with(context).load(currentFile).into(holder.binding.imgPhoto)

        // The tick shows only when selection mode is on and this row's index is in the set;
        // otherwise it is hidden so a recycled row does not keep an old tick.
        if (holder.adapter.selectionMode) {
            if (holder.adapter.selectedPositions.contains(holder.layoutPosition)) {
                ViewUtils.show(holder.binding.imgCheck)
            } else {
                ViewUtils.hide(holder.binding.imgCheck)
            }
        } else {
            ViewUtils.hide(holder.binding.imgCheck)
        }


        // The index is added after setSelectionMode, so this notifyDataSetChanged is what draws
        // its tick; returning true consumes the long press.
        holder.itemView.setOnLongClickListener {
            holder.adapter.setSelectionMode(true)
            holder.adapter.selectedPositions.add(holder.layoutPosition)
            holder.adapter.notifyDataSetChanged()
            true
        }

        // Outside selection mode a tap does nothing; inside, it toggles this row, and unticking
        // the last row leaves the mode on.
        holder.itemView.setOnClickListener {
            if (holder.adapter.selectionMode) {
                if (holder.adapter.selectedPositions.contains(holder.layoutPosition)) {
                    holder.adapter.selectedPositions.remove(holder.layoutPosition)
                } else {
                    holder.adapter.selectedPositions.add(holder.layoutPosition)
                }
                holder.adapter.notifyDataSetChanged()
            }

        }
    }


    /**
     * Positions at or past the end are skipped by getOrNull: with 3 items and positions {2, 5},
     * only items[2] is returned, in tick order.
     */
    fun getSelectedItems(): ArrayList<Recording> {
        val list = arrayListOf<Recording>()
        selectedPositions.forEach { position ->
            val recording = items.getOrNull(position)
            if (recording != null) {
                list.add(recording)
            }
        }
        return list
    }

    /**
     * The callback runs before the redraw, so the header and the rows both change on the same
     * click.
     */
    fun setSelectionMode(enabled: Boolean) {
        selectionMode = enabled
        selectionCallback?.invoke(enabled)
        notifyDataSetChanged()
    }
}
