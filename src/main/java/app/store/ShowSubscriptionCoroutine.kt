/*
 * Takes the fragment from BillingManager.listener, returning if the listener is null, and casts it
 * to SubscriptionFragment, which throws for any other type. It then runs
 * BackPressedCallback.backPressedCoroutine on the main dispatcher in that fragment's
 * lifecycleScope.
 */
package app.store

import androidx.lifecycle.lifecycleScope
import com.melravel.antitheftalarm.donottouch.phonesecurity.billing.SubscriptionFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShowSubscriptionCoroutine(private val billingManager: BillingManager) {
    suspend fun run() {
        val fragment =
            (billingManager.listener ?: return).fragment as SubscriptionFragment
        fragment.lifecycleScope.apply {
            launch(Dispatchers.Main) {
                with(BackPressedCallback) { backPressedCoroutine(fragment) }
            }
        }
    }
}
