// Stand-in for the packed Gson TypeToken (obfuscated name C4.a_2): a is the raw type, b the type.
package C4

import com.google.gson.internal.`$Gson$Types`
import java.lang.reflect.Type

class a_2(type: Type) {
    @JvmField
    val b: Type = `$Gson$Types`.canonicalize(type)

    @JvmField
    val a: Class<*> = `$Gson$Types`.getRawType(b)
}
