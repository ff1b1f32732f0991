// Stand-in for a packed GMS Tasks on-complete completion listener (obfuscated name L2.o_2).
package L2

import java.util.concurrent.Executor

class o_2(@JvmField val executor: Executor, @JvmField val listener: e_2) : e_2 {
    /** Tells the listener, on the executor, that the task has completed. */
    override fun onComplete(task: j) = executor.execute { listener.onComplete(task) }
}
