// Stand-in for a packed kotlinx.coroutines completion lambda (obfuscated name A5.d_2).
package A5

import java.util.concurrent.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi

class d_2(@JvmField val kind: Int, @JvmField val first: Any, @JvmField val second: Any) : (Throwable?) -> Unit {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(cause: Throwable?) {
        when (kind) {
            // Deferred.asListenableFuture: hand the outcome of the deferred to the completer's future.
            4 -> {
                val future = (first as y.h_2).b!!.u
                when (cause) {
                    null -> future.complete((second as s5.H_2).getCompleted())
                    is CancellationException -> future.cancel(false)
                    else -> future.completeExceptionally(cause)
                }
            }
            else -> throw UnsupportedOperationException("kind $kind")
        }
    }
}
