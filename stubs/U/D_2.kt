// Stand-in for the packed ViewCompat (i = getElevation, u = setOnApplyWindowInsetsListener).
package U

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

object D_2 {
    @JvmStatic
    fun i(view: View): Float = ViewCompat.getElevation(view)

    @JvmStatic
    fun u(view: View, listener: OnApplyWindowInsetsListener?) = ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}
