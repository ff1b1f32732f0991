// Stand-in for the class merged under D3.s_2 (Firebase Remote Config continuation).
package D3

import L2.b_2
import L2.j

/**
 * Kind 7 is Firebase Remote Config's continuation after the activated values are stored; it passes
 * the stored values on.
 */
class s_2(@JvmField val kind: Int, @JvmField val cache: Any?, @JvmField val values: Any?) : b_2 {
    override fun then(task: j): Any? = task.g()
}
