// Stand-in for the class merged under x4.d_2: Gson's type helpers and its reflection-filter check.
package x4

import com.google.gson.internal.`$Gson$Types`
import java.lang.reflect.Type

object d_2 {
    /** canonicalize. */
    @JvmStatic
    fun a(type: Type): Type = `$Gson$Types`.canonicalize(type)

    /** getRawType. */
    @JvmStatic
    fun g(type: Type): Class<*> = `$Gson$Types`.getRawType(type)

    /** The reflection-access filter check; with no filters every type is allowed. */
    @JvmStatic
    fun e() {}
}
