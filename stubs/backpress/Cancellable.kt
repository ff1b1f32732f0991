// Stand-in for androidx.activity's Cancellable, which is internal to that library (readable name backpress.Cancellable).
package backpress

interface Cancellable {
    fun cancel()
}
