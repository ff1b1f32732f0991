/*
 * Wraps one purchase in a suspend run that only passes it to BillingManager.handlePurchase.
 */
package app.store

import com.android.billingclient.api.Purchase

class AcknowledgePurchaseCoroutine(
    private val billingManager: BillingManager,
    private val purchase: Purchase
) {
    suspend fun run() {
        billingManager.handlePurchase(purchase)
    }
}
