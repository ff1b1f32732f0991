// Stand-in for a packed androidx.core ViewCompat (obfuscated name U.D_2).
package U

import android.view.View

object D_2 {
    /** getElevation */
    @JvmStatic
    fun i(view: View): Float = view.elevation
}
