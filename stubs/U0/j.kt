// Stand-in for a packed merged class: Glide model-loader factories and the Task.await listener (obfuscated name U0.j).
package U0

import java.util.concurrent.CancellationException

class j(@JvmField val first: Any?, @JvmField val kind: Int) : L2.e_2 {
    constructor(kind: Int) : this(null, kind)

    override fun onComplete(task: L2.j) {
        when (kind) {
            // Task.await: resume the continuation with the task's outcome.
            2 -> {
                val cont = first as s5.g_2
                val exception = task.f()
                cont.resumeWith(
                    when {
                        exception != null -> Result.failure(exception)
                        task is L2.r_2 && task.d -> Result.failure(CancellationException("Task $task was cancelled normally."))
                        else -> Result.success(task.g())
                    }
                )
            }
            else -> throw UnsupportedOperationException("kind $kind")
        }
    }
}
