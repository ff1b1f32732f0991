/*
 * Back-press callback that picks its action from an integer kind and casts its stored target to
 * the type that kind expects. Kind 0 closes a subscription screen, kind 1 calls a function with
 * the callback itself, kind 2 drives a fragment stack, and any other kind navigates a host
 * activity. A target of the wrong type fails with ClassCastException only when a() runs.
 */
package app.store

import app.dispatch.FragmentStack
import backpress.p_2
import com.melravel.antitheftalarm.donottouch.phonesecurity.billing.SubscriptionFragment
import navigation.HostActivity

class DispatchingBackCallback : p_2 {
    val kind: Int
    val target: Any?

    constructor(target: Any?, kind: Int) : super(true) {
        this.kind = kind
        this.target = target
    }

    /**
     * Same as the first constructor, except that it passes false instead of true to the superclass
     * constructor.
     */
    constructor(kind: Int, target: Any?, flag: Boolean) : super(false) {
        this.kind = kind
        this.target = target
    }

    override fun a() {
        when (kind) {
            0 -> {
                (target as SubscriptionFragment).closeScreen()
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (target as Function1<DispatchingBackCallback, Any?>).invoke(this)
            }
            2 -> {
                val lifecycleActivity = target as FragmentStack

                lifecycleActivity.runPending(true)
                if (lifecycleActivity.backCallback.a) {
                    lifecycleActivity.popBackStackNow()
                } else {
                    lifecycleActivity.dispatcher.dispatchBack()
                }
            }
            else -> {
                val hostActivity = target as HostActivity
                if (!hostActivity.backQueue.isEmpty()) {
                    // A non-empty back queue with no current destination still throws here,
                    // because of the !! operator.
                    val destination = hostActivity.currentDestination()!!
                    hostActivity.navigateTo(destination.id, true)
                }
            }
        }
    }
}
