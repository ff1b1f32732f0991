// Stand-in for the packed static helpers merged under x1_2 (findChildViewById, GMS Tasks helpers).
package com.google.android.gms.internal.measurement

import L2.r_2
import android.view.View
import androidx.viewbinding.ViewBindings
import java.util.concurrent.Callable
import java.util.concurrent.Executor

object x1_2 {
    /** The child of [view] with [id], or null when there is none. */
    @JvmStatic
    fun i(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)

    /** The same lookup typed by the caller (the screens' createBinding). */
    @JvmName("iTyped")
    inline fun <reified T : View> i(view: View, id: Int): T? = ViewBindings.findChildViewById<View>(view, id) as T?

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
