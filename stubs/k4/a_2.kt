// Stand-in for the packed Firebase Remote Config activation continuation (obfuscated name k4.a_2).
package k4

import L2.j

/**
 * True once the values are stored.
 */
class a_2(private val remoteConfig: b_2) : L2.b_2 {
    override fun then(task: j): Any? = task.i()
}
