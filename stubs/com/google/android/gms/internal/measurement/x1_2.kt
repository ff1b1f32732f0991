// Stand-in for the packed static helpers merged under x1_2 (ViewBindings.findChildViewById).
package com.google.android.gms.internal.measurement

import android.view.View
import androidx.viewbinding.ViewBindings

object x1_2 {
    /** The child of [view] with [id], or null when there is none. */
    @JvmStatic
    fun <T : View> i(view: View, id: Int): T? = ViewBindings.findChildViewById(view, id)
}
