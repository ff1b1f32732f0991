// Stand-in for the packed GMS Task implementation (obfuscated name L2.r_2).
package L2

import java.util.concurrent.Executor

class r_2 : j() {
    /** Canceled. */
    @JvmField
    var d = false

    /** The completion listeners. */
    @JvmField
    val b = Listeners()

    private var complete = false
    private var result: Any? = null
    private var error: Exception? = null

    /** isComplete. */
    @Synchronized
    override fun h(): Boolean = complete

    @Synchronized
    override fun i(): Boolean = complete && !d && error == null

    @Synchronized
    override fun g(): Any? {
        check(complete) { "Task is not yet complete" }
        // A canceled task returns its result here, where GMS getResult throws
        // CancellationException.
        error?.let { throw RuntimeException(it) }
        return result
    }

    @Synchronized
    override fun f(): Exception? = error

    /** setResult. */
    fun o(value: Any?) {
        synchronized(this) {
            check(!complete) { "Task is already complete" }
            result = value
            complete = true
        }
        q()
    }

    /** setException. */
    fun p(e: Exception) {
        synchronized(this) {
            check(!complete) { "Task is already complete" }
            error = e
            complete = true
        }
        q()
    }

    /** Runs the waiting listeners once complete. */
    fun q() {
        if (h()) b.flush(this)
    }

    /** continueWithTask: a task returned by [next] is followed; any other value is the result. */
    fun k(executor: Executor, next: b_2): r_2 = d(executor, next)

    /** continueWith on [executor]. */
    fun d(executor: Executor, next: b_2): r_2 {
        val out = r_2()
        b.b(object : e_2 {
            override fun onComplete(task: j) {
                executor.execute {
                    try {
                        val value = next.then(task)
                        // A returned r_2 is followed for continueWith too, unlike GMS, which keeps
                        // a returned task as the result; a null from continueWithTask becomes the
                        // result, where GMS fails the task.
                        if (value is r_2) {
                            value.b.b(object : e_2 {
                                override fun onComplete(task: j) {
                                    if (task.i()) out.o(task.g())
                                    else out.p(task.f() ?: IllegalStateException("Canceled"))
                                }
                            })
                            value.q()
                        } else {
                            out.o(value)
                        }
                    } catch (e: Exception) {
                        out.p(e)
                    }
                }
            }
        })
        q()
        return out
    }

    class Listeners {
        private val waiting = ArrayList<e_2>()

        fun b(listener: e_2) {
            synchronized(waiting) { waiting.add(listener) }
        }

        fun flush(task: j) {
            val ready = synchronized(waiting) { ArrayList(waiting).also { waiting.clear() } }
            ready.forEach { it.onComplete(task) }
        }
    }
}
