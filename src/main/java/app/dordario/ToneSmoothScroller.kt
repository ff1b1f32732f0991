package app.dordario

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** Smooth scroller of the tone carousel (kind 0 is the only one used); [a] is the position to bring into view. */
class ToneSmoothScroller(context: Context, private val kind: Int) : LinearSmoothScroller(context) {
    var a: Int
        get() = targetPosition
        set(value) {
            targetPosition = value
        }
}
