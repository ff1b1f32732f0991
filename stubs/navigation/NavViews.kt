// Stand-in for Navigation's view lookup helpers (Navigation.findViewNavController internals).
package navigation

import android.view.View
import androidx.navigation.NavController
import java.lang.ref.WeakReference

object NavViews {
    /** The view's parent, or null at the top. */
    val parentView: (View) -> View? = { it.parent as? View }

    /** The NavController set on this very view, or null. */
    val navController: (View) -> NavController? = { view ->
        when (val tag = view.getTag(androidx.navigation.R.id.nav_controller_view_tag)) {
            is WeakReference<*> -> tag.get() as NavController?
            else -> tag as NavController?
        }
    }
}
