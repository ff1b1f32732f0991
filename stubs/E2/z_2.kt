// Stand-in for the packed UMP background executor (obfuscated name E2.z_2).
package E2

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class z_2 : Executor {
    private val worker = Executors.newSingleThreadExecutor { Thread(it, "UMP").apply { isDaemon = true } }

    override fun execute(command: Runnable) = worker.execute(command)
}
