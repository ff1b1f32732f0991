/*
 * RecyclerView adapter that marks each row whose tone string equals selectedTone; selectedTone is
 * a val, so the marked tone is fixed for this adapter's lifetime. ToneListConsumer replaces tones
 * and then notifies.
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
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.alarm.SelectToneScreen

/**
 * This class represents the adapter for selecting a tone.
 *
 * @param listener The listener.
 */
public class ToneSelectAdapter(
    public val listener: SelectToneScreen,
    public val selectedTone: String
) : RecyclerView.Adapter<ViewHolder>() {

    public val tones: ArrayList<Sound> = ArrayList()

    public override fun getItemCount(): Int = tones.size

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.getContext())
        val binding: ToneItemBinding = ToneItemBinding.inflate(inflater, parent)
        return ToneViewHolder(this, binding)
    }

    /**
     * The cast holds because onCreateViewHolder returns only ToneViewHolder.
     */
    public override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewholder: ToneViewHolder = holder as ToneViewHolder
        val model: Sound = tones.get(position)
        val adapter: ToneSelectAdapter = viewholder.adapter
        // This is string equality, so no row is marked when nothing matches, and several rows are
        // marked when tone values repeat.
        viewholder.binding.imgSelectItem.setVisibility(if (model.tone == adapter.selectedTone) View.VISIBLE else View.GONE)
        viewholder.binding.toneName.setText(model.name)
        val image = viewholder.binding.toneImage
        Glide.with(image)
                .load(model.image)
                .into(image)
        // Uses kind 3 of ToneClickCallback, where ToneApplyAdapter uses kind 4.
        viewholder.itemView.setOnClickListener(ToneClickCallback(3, viewholder, adapter))
    }
}
