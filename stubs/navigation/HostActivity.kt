// Stand-in for the packed NavController as its back callback sees it (obfuscated name navigation.HostActivity).
package navigation

import androidx.navigation.NavController
import androidx.navigation.NavDestination

class HostActivity(private val controller: NavController) {
    val backQueue: List<Any> get() = listOfNotNull(controller.currentBackStackEntry)

    fun currentDestination(): NavDestination? = controller.currentDestination

    /** popBackStack(destinationId, inclusive). */
    fun navigateTo(destinationId: Int, inclusive: Boolean) = controller.popBackStack(destinationId, inclusive)
}
