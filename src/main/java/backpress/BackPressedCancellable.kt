/*
 * Undoes one addCancellableCallback registration by removing the callback from the dispatcher and
 * detaching itself from the callback.
 */
package backpress

class BackPressedCancellable(dispatcher: OnBackPressedDispatcher, callback: OnBackPressedCallback) :
    Cancellable {
    val callback: OnBackPressedCallback
    val dispatcher: OnBackPressedDispatcher

    init {
        this.callback = callback
        this@BackPressedCancellable.dispatcher = dispatcher
    }

    override fun cancel() {
        dispatcher.callbacks.remove(callback)
        if (dispatcher.enabledCallback == callback) {
            dispatcher.enabledCallback = null
        }
        callback.cancellables.remove(this)
        // Firing the hook before clearing it lets the dispatcher recount enabled callbacks now
        // that this one has left the queue.
        val enabledChangedCallback = callback.enabledChangedCallback
        if (enabledChangedCallback != null) {
            enabledChangedCallback.invoke()
        }
        callback.enabledChangedCallback = null
    }
}
