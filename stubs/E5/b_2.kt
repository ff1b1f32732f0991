// Stand-in for the packed data-transport Logging helper (obfuscated name E5.b_2).
package E5

import android.util.Log

object b_2 {
    /** The log tag for [name]. */
    @JvmStatic
    fun q(name: String): String = "TRuntime.$name"

    /** Logs [format] with [value] at debug level. */
    @JvmStatic
    fun n(value: Int, name: String, format: String) {
        val tag = q(name)
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, format.replace("%n", value.toString()))
    }
}
