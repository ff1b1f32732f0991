/*
 * Stores the purchase flag that isPremium reads, then starts ShowSubscriptionCoroutine on the main
 * dispatcher in a new scope; run returns without waiting for it.
 */
package app.store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MarkPurchaseUserCoroutine(
    private val billingManager: BillingManager
) {
    suspend fun run() {
        billingManager.prefsHelper.setBoolean(
            "billing_purchase_user",
            true
        )
        CoroutineScope(Dispatchers.Main).launch {
            ShowSubscriptionCoroutine(billingManager).run()
        }
    }
}
