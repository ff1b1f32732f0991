// Stand-in for the packed Gson reflection helpers (obfuscated name A4.c_2).
package A4

import M3.u0_2
import java.lang.reflect.Constructor

object c_2 {
    /** The reflection accessor. */
    @JvmField
    val a = u0_2()

    /** "Type(params)" for error messages. */
    @JvmStatic
    fun b(constructor: Constructor<*>): String =
        constructor.declaringClass.name + constructor.parameterTypes.joinToString(", ", "(", ")") { it.simpleName }
}
