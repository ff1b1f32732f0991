// Stand-in for the packed WorkManager NetworkStateTracker (i = log tag, f() = its state, c = publish a state).
package b1

class e_2 {
    private var state: Any? = null

    fun f(): Any? = state

    fun c(newState: Any?) {
        state = newState
    }

    companion object {
        @JvmField
        val i = "NetworkStateTracker"
    }
}
