// Stand-in for a packed library action run later (readable name actions.DelayedAction).
package actions

class DelayedAction(private val action: Runnable) {
    fun perform() = action.run()
}
