// Stand-in for a packed library Runnable run on a holder's runner (readable name jobs.DispatchTask).
package jobs

import search.SearchTaskHolder

class DispatchTask(private val holder: SearchTaskHolder, private val kind: Int) : Runnable {
    override fun run() = holder.work.run()
}
