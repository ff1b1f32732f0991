// Stand-in for a packed executor holder (obfuscated name B5.a_2).
package B5

import java.util.concurrent.Executor

object a_2 {
    /** Runs each task at once on the calling thread. */
    @JvmField
    val c = Executor { it.run() }
}
