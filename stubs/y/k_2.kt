// Stand-in for a packed ResolvableFuture (obfuscated name y.k_2).
package y

import java.util.concurrent.CompletableFuture

open class k_2 : CompletableFuture<Any?>() {
    /** setException */
    fun j(throwable: Throwable): Boolean = completeExceptionally(throwable)
}
