// Stand-in for the packed kotlinx.coroutines SafeCollector (obfuscated name w5.o_2).
package w5

import kotlin.coroutines.CoroutineContext

class o_2(@JvmField val collector: v5.c_2, @JvmField val context: CoroutineContext) : v5.c_2 {
    /** Nothing is intercepted by this collector, so there is nothing to release. */
    fun releaseIntercepted() {}
}
