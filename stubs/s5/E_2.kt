// Stand-in for the packed kotlinx.coroutines builders (launch, withContext).
package s5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object E_2 {
    /** launch; bit 1 of [defaults] leaves the context out, as the packed default-arguments call did. */
    @JvmStatic
    fun d(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int = 0
    ): Job = scope.launch(
        if (context == null || defaults and 1 != 0) EmptyCoroutineContext else context,
        block = block
    )

    @JvmStatic
    fun d(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit): Job =
        d(scope, context, block, 0)

    @JvmStatic
    suspend fun <T> g(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block)
}
