// Stand-in for the packed kotlinx.coroutines CoroutineScope(context) factory.
package s5

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

object C_2 {
    @JvmStatic
    fun a(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
