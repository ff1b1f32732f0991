// Stand-in for the packed GMS Tasks helpers merged under x1_2.
package com.google.android.gms.internal.measurement

import L2.r_2
import java.util.concurrent.Callable
import java.util.concurrent.Executor

object x1_2 {
    /** Tasks.forException. */
    @JvmStatic
    fun j(error: Exception): r_2 = r_2().apply { p(error) }

    /** Tasks.forResult. */
    @JvmStatic
    fun k(value: Any?): r_2 = r_2().apply { o(value) }

    /** Tasks.call: runs [callable] on [executor]. */
    @JvmStatic
    fun f(callable: Callable<*>, executor: Executor): r_2 {
        val task = r_2()
        executor.execute {
            try {
                task.o(callable.call())
            } catch (e: Exception) {
                task.p(e)
            }
        }
        return task
    }
}
