// Stand-in for the packed Play Core service connection manager (obfuscated name p3.j).
package p3

import android.os.Handler

/**
 * [e] holds the pending task sources under the lock f.
 */
class j(private val handler: Handler) {
    @JvmField
    val e: MutableSet<Any?> = HashSet()

    @JvmField
    val f = Any()

    /** The handler requests run on. */
    fun a(): Handler = handler
}
