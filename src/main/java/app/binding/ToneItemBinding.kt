/*
 * Holds the three views of one tone-list row, so the row's image, name and selection mark are
 * reached without repeated lookups. The companion's inflate builds the row from tone_item and
 * resolves every child by id in one pass.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.melravel.antitheftalarm.donottouch.phonesecurity.R

/** Binding of tone_item: one row of the tone lists. */
class ToneItemBinding(
    private val rootView: ConstraintLayout,
    @JvmField val imgSelectItem: AppCompatImageView,
    @JvmField val toneName: AppCompatTextView,
    @JvmField val toneImage: AppCompatImageView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ToneItemBinding {
            // attachToRoot is false, so this returns the row itself rather than the parent and
            // leaves attaching it to the caller. The parent still supplies the layout params.
            val root = inflater.inflate(R.layout.tone_item, parent, false) as ConstraintLayout
            return ToneItemBinding(
                root,
                root.findViewById(R.id.img_select_item),
                root.findViewById(R.id.tone_name),
                root.findViewById(R.id.tone_image)
            )
        }
    }
}
