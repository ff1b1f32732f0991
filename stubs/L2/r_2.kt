// Stand-in for a packed GMS Tasks task implementation (obfuscated name L2.r_2).
package L2

class r_2 : j() {
    /** The listeners waiting for completion. */
    @JvmField
    val b = Listeners()
    /** isCanceled */
    @JvmField
    @Volatile
    var d = false
    @Volatile
    private var complete = false
    private var result: Any? = null
    private var exception: Exception? = null

    override fun f(): Exception? = exception

    override fun g(): Any? {
        check(complete) { "Task is not yet complete" }
        exception?.let { throw RuntimeException(it) }
        return result
    }

    override fun h(): Boolean = complete

    /** Runs the waiting listeners once the task is complete. */
    fun q() {
        if (complete) b.flush(this)
    }

    class Listeners {
        private val queue = ArrayDeque<o_2>()

        /** Adds a listener. */
        fun b(listener: o_2) = synchronized(this) { queue.addLast(listener) }

        fun flush(task: j) {
            while (true) {
                val next = synchronized(this) { queue.removeFirstOrNull() } ?: return
                next.a(task)
            }
        }
    }
}
