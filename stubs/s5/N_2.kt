// Stand-in for the packed kotlinx.coroutines Dispatchers (b = IO).
package s5

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object N_2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
