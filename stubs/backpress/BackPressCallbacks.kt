// Stand-in for androidx.activity's holder of a pending runnable (readable name backpress.BackPressCallbacks).
package backpress

class BackPressCallbacks {
    @JvmField
    var pendingRunnable: Runnable? = null
}
