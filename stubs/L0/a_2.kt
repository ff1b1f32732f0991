// Stand-in for the packed Play Core log formatter (obfuscated name L0.a_2).
package L0

import java.util.Locale

object a_2 {
    @JvmStatic
    fun h(tag: String, format: String, vararg args: Any?): String =
        tag + " : " + if (args.isEmpty()) format else String.format(Locale.US, format, *args)
}
