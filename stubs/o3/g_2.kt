// Stand-in for the packed Play In-App Review manager internals (obfuscated name o3.g_2).
package o3

import android.util.Log

/**
 * [a] is the service connection (none here), b the package name.
 */
class g_2(@JvmField val b: String, @JvmField val a: p3.j?) {
    class Logger(@JvmField val c: String) {
        fun f(format: String, vararg args: Any?) {
            if (Log.isLoggable("PlayCore", Log.INFO)) Log.i("PlayCore", L0.a_2.h(c, format, *args))
        }
    }

    companion object {
        @JvmField
        val c = Logger("ReviewService")
    }
}
