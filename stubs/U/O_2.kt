// Stand-in for a packed androidx.core ViewCompat static state (obfuscated name U.O_2).
package U

import java.util.WeakHashMap

object O_2 {
    @JvmField
    val a = WeakHashMap<Any, Any?>()
}
