// Stand-in for the packed FirebaseRemoteConfig internals (obfuscated name k4.b_2).
package k4

import java.util.concurrent.Executor

/**
 * [b] is the executor activation listeners run on, d the activated-values cache.
 */
class b_2(@JvmField val b: Executor, @JvmField val d: Cache) {
    /** a is the cache's executor; c holds the stored values. */
    class Cache(@JvmField val a: Executor) {
        @Volatile
        @JvmField
        var c: Any? = null
    }
}
