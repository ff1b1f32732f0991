// Stand-in for the packed Hilt FragmentComponentManager (obfuscated name m5.f_2): b() = the component.
package m5

import androidx.fragment.app.Fragment
import component.GeneratedComponentHolder

class f_2(private val fragment: Fragment) {
    /** The application's generated component, which serves the fragments' entry points too. */
    fun b(): Any = (fragment.requireActivity().application as GeneratedComponentHolder).generatedComponent()
}
