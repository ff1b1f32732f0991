// Stand-in for an androidx.activity back-handler component (readable name backhandler.ComponentBackHandler).
package backhandler

interface ComponentBackHandler {
    fun onBackInvoked()
}
