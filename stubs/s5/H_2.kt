// Stand-in for a packed kotlinx.coroutines Deferred (obfuscated name s5.H_2).
package s5

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi

interface H_2 : Deferred<Any?> {
    /** invokeOnCompletion(onCancelling, invokeImmediately, handler) */
    @OptIn(InternalCoroutinesApi::class)
    fun B(onCancelling: Boolean, invokeImmediately: Boolean, handler: (Throwable?) -> Unit): DisposableHandle =
        invokeOnCompletion(onCancelling, invokeImmediately, handler)
}
