// Stand-in for the packed data-transport TransportRuntime (obfuscated name a2.q_2).
package a2

import android.content.Context

/**
 * No transport backend is served, so asking for a transport throws and the billing logger turns
 * itself off.
 */
class q_2 private constructor() {
    /** newFactory(destination). */
    fun c(destination: Any?): q_2 = this

    /** getTransport(name, encoding, transformer). */
    fun a(name: String, encoding: X1.b_2, transformer: Any?): Any =
        throw UnsupportedOperationException("No data-transport backend for $name")

    companion object {
        private var instance: q_2? = null

        /** initialize. */
        @JvmStatic
        @Synchronized
        fun b(context: Context) {
            if (instance == null) instance = q_2()
        }

        /** getInstance. */
        @JvmStatic
        @Synchronized
        fun a(): q_2 = instance ?: throw IllegalStateException("Not initialized!")
    }
}
