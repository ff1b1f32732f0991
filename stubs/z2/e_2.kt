// Stand-in for the packed navigation-fragment helper (d = NavHostFragment.findNavController).
package z2

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

object e_2 {
    @JvmStatic
    fun d(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
