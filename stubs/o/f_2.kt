// Stand-in for a packed androidx.arch SafeIterableMap (obfuscated name o.f_2).
package o

import java.util.WeakHashMap

class f_2 : LinkedHashMap<Any?, Any?>() {
    /** The live iterators. */
    @JvmField
    val v = WeakHashMap<Any, Boolean>()
}
