/*
 * Ties a back callback's registration to a lifecycle. Each start adds the callback to the
 * dispatcher, each stop removes it, and destroy ends the observation for good.
 */
package backpress

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleCancellable(
    dispatcher: OnBackPressedDispatcher,
    lifecycle: Lifecycle,
    callback: OnBackPressedCallback,
) : LifecycleEventObserver, Cancellable {
    val lifecycle: Lifecycle
    val callback: OnBackPressedCallback
    val dispatcher: OnBackPressedDispatcher
    /**
     * Holds the registration made at the latest ON_START, or null before the first start and after
     * cancel.
     */
    var currentCancellable: BackPressedCancellable? = null

    init {
        this.dispatcher = dispatcher
        this.lifecycle = lifecycle
        this.callback = callback
        // Adding an observer replays events up to the current state, so an already started
        // lifecycle registers the callback at once.
        lifecycle.addObserver(this)
    }

    override fun cancel() {
        lifecycle.removeObserver(this)
        callback.cancellables.remove(this)
        currentCancellable?.cancel()
        currentCancellable = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when {
            event === Lifecycle.Event.ON_START -> {
                currentCancellable = dispatcher.addCancellableCallback(callback)
            }

            event === Lifecycle.Event.ON_STOP -> {
                currentCancellable?.cancel()
            }

            event === Lifecycle.Event.ON_DESTROY -> {
                cancel()
            }
        }
    }
}
