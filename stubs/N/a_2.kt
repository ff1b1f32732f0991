// Stand-in for a packed androidx.core DrawableCompat (obfuscated name N.a_2).
package N

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

object a_2 {
    /** setTint */
    @JvmStatic
    fun g(drawable: Drawable?, tint: Int) {
        if (drawable != null) DrawableCompat.setTint(drawable, tint)
    }
}
