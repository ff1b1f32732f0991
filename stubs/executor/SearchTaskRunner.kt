// Stand-in for a packed library task runner (readable name executor.SearchTaskRunner).
package executor

import java.util.concurrent.Executor

class SearchTaskRunner(private val executor: Executor) {
    fun execute(task: Runnable) = executor.execute(task)
}
