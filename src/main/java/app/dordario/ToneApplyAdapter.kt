/*
 * Lists tones in a RecyclerView whose backing list callers clear, refill and then notify. Each row
 * shows the name, a Glide-loaded image and a check mark taken from the Sound's own selected flag.
 */
package app.dordario

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.ToneItemBinding
import app.main.ToneClickCallback
import com.bumptech.glide.Glide
import models.Sound
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.alarm.ToneApplyScreen

/**
 * This class represents the adapter for applying a tone.
 *
 * @param listener The listener.
 */
public class ToneApplyAdapter(
    public val listener: ToneApplyScreen
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * ToneListLoadCallback fills it by clearing it, adding the loaded list and calling
     * notifyDataSetChanged.
     */
    public val tones: ArrayList<Sound> = ArrayList()

    public override fun getItemCount(): Int = tones.size

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.getContext())
        val binding: ToneItemBinding = ToneItemBinding.inflate(inflater, parent)
        return ToneApplyViewHolder(this, binding)
    }

    public override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewholder: ToneApplyViewHolder = holder as ToneApplyViewHolder
        val model: Sound = tones.get(position)
        // Visibility is set on every bind, so a recycled row never keeps the previous item's mark;
        // GONE also frees the mark's space.
        viewholder.binding.imgSelectItem.setVisibility(if (model.selected) View.VISIBLE else View.GONE)
        viewholder.binding.toneName.setText(model.name)
        val image = viewholder.binding.toneImage
        Glide.with(image)
                .load(model.image)
                .into(image)
        // Uses kind 4 of ToneClickCallback, where ToneSelectAdapter uses kind 3.
        viewholder.itemView.setOnClickListener(ToneClickCallback(4, viewholder, viewholder.adapter))
    }

}
