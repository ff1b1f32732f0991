/*
 * Exposes the tone-list screen's back button, allow button and title, and the RecyclerView of
 * tones as a plain ViewBinding.
 */
package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Binding of select_tone_layout, built by SelectToneScreen.createBinding. */
class SelectToneBinding(
    private val rootView: ConstraintLayout,
    @JvmField val allowButton: View,
    @JvmField val allowTitle: View,
    @JvmField val backButton: AppCompatImageView,
    @JvmField val toneList: RecyclerView
) : ViewBinding {
    /**
     * Returns the layout's root ConstraintLayout, the view the screen inflates and shows.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
