// Stand-in for the packed kotlinx.coroutines main-dispatcher loader (a = Dispatchers.Main).
package x5

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object q_2 {
    @JvmField
    val a: MainCoroutineDispatcher = Dispatchers.Main
}
