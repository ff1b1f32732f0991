/*
 * Routes back presses to the most recently added enabled callback, or to fallbackAction when no
 * callback is enabled. Callbacks join the queue through addCancellableCallback, either directly or
 * on lifecycle start, and every enabled-state change triggers a recount. On API 33 and later, that
 * recount toggles a platform back callback once backDispatcher is set.
 */
package backpress

import android.os.Build
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class OnBackPressedDispatcher
    (val fallbackAction: Runnable
) {
    // Records whether any queued callback was enabled at the last recount; only a change in this
    // value touches platform registration.
    var enabled = false
    var registered = false
    var backDispatcher: OnBackInvokedDispatcher? = null
    var backInvokedCallback: OnBackInvokedCallback? = null
    // Holds a callback pinned for the next press; null means the press goes to the last enabled
    // callback in the queue.
    var enabledCallback: OnBackPressedCallback? = null
    val callbacks = ArrayDeque<OnBackPressedCallback>()

    init {
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            // On API 34, four lambdas are passed: the first recounts, the third presses, and the
            // other two clear the pinned callback; API 33 only handles the press.
            backInvokedCallback = if (android.os.Build.VERSION.SDK_INT >= 34) {
                BackInvokedApi34.create(
                    { updateEnabledCallbacks() },
                    { resetEnabledCallback() },
                    { onBackPressed() },
                    { resetEnabledCallback() },
                )
            } else {
                BackInvokedCompat.create { onBackPressed() }
            }
        }
    }

    fun addCallback(owner: LifecycleOwner, onBackPressedCallback: OnBackPressedCallback) {
        val lifecycle = owner.lifecycle
        // A destroyed lifecycle would never emit start, so the callback is not attached at all.
        if (lifecycle.currentState === Lifecycle.State.DESTROYED) {
            return
        }
        onBackPressedCallback.cancellables.add(
            LifecycleCancellable(
                this@OnBackPressedDispatcher,
                lifecycle,
                onBackPressedCallback,
            )
        )
        updateEnabledCallbacks()
        onBackPressedCallback.enabledChangedCallback = ::updateEnabledCallbacks
    }

    fun updateEnabledCallbacks() {
        val wasEnabled = enabled
        val hasEnabledCallbacks = callbacks.any {it.enabled}
        enabled = hasEnabledCallbacks
        if (hasEnabledCallbacks != wasEnabled && Build.VERSION.SDK_INT >= 33) {
            updateBackInvokedRegistration(hasEnabledCallbacks)
        }
    }

    // Registers at priority 0 only when moving from unregistered, and unregisters only when moving
    // from registered; repeated requests in the same direction return early.
    fun updateBackInvokedRegistration(shouldBeRegistered: Boolean) {
        val invokedDispatcher = backDispatcher
        val callback = backInvokedCallback
        if (invokedDispatcher == null || callback == null) {
            return
        }
        if (shouldBeRegistered && !registered) {
            BackInvokedCompat.register(
                invokedDispatcher,  0, callback
            )
            registered = true
        } else {
            if (shouldBeRegistered || !registered) {
                return
            }
            BackInvokedCompat.unregister(
                invokedDispatcher, callback
            )
            registered = false
        }
    }

    // The looked-up callback is not used; only the current one is cleared.
    fun resetEnabledCallback() {
        var callback = enabledCallback
        if (callback == null) {
            callback = callbacks.lastOrNull {it.enabled}
        }
        enabledCallback = null
    }

    fun addCancellableCallback(onBackPressedCallback: OnBackPressedCallback): BackPressedCancellable {
        callbacks.add(onBackPressedCallback)
        val cancellable = BackPressedCancellable(this, onBackPressedCallback)
        onBackPressedCallback.cancellables.add(cancellable)
        updateEnabledCallbacks()
        onBackPressedCallback.enabledChangedCallback = ::updateEnabledCallbacks
        return cancellable
    }

    fun onBackPressed() {
        var callback = enabledCallback
        if (callback == null) {
            // Example: with A then B queued and both enabled, the press goes to B; if only A is
            // enabled, it goes to A.
            callback = callbacks.lastOrNull {it.enabled}
        }
        val realCallback = callback
        // The pin is cleared before handling, so each pin serves at most one press.
        enabledCallback = null
        if (realCallback != null) {
            realCallback.handleOnBackPressed()
        } else {
            fallbackAction.run()
        }
    }
}
