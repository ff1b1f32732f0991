// Stand-in for a packed kotlinx.coroutines CancellableContinuationImpl (obfuscated name s5.g_2).
package s5

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class g_2(@JvmField val resumeMode: Int, @JvmField val delegate: Continuation<Any?>) : Continuation<Any?> {
    private var result: Result<Any?>? = null
    private var suspended = false

    override val context: CoroutineContext
        get() = delegate.context

    /** initCancellability: nothing to set up here. */
    fun s() {}

    /** getResult: the result if it came in already, else COROUTINE_SUSPENDED and a later resume goes on to the delegate. */
    fun r(): Any? {
        val ready = synchronized(this) {
            if (result == null) suspended = true
            result
        } ?: return COROUTINE_SUSPENDED
        return ready.getOrThrow()
    }

    override fun resumeWith(result: Result<Any?>) {
        synchronized(this) {
            if (!suspended) {
                this.result = result
                return
            }
        }
        delegate.resumeWith(result)
    }
}
