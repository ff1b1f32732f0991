// Stand-in for the packed kotlinx.coroutines catch implementation (obfuscated name v5.y_2).
package v5

object y_2 {
    /** Collects [flow] into [collector]; the exception it ends with, or null. */
    @JvmStatic
    suspend fun c(flow: b_2, collector: c_2): Any? = try {
        flow.f(collector)
        null
    } catch (e: Throwable) {
        e
    }
}
