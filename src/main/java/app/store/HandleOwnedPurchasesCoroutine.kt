/*
 * Logs each purchase's first product id and runs it through BillingManager.handlePurchase in list
 * order; an empty list does nothing, and a purchase without products throws.
 */
package app.store

import com.android.billingclient.api.Purchase
import app.analytics.AnalyticsHolder

class HandleOwnedPurchasesCoroutine(
    private val purchases: ArrayList<Purchase>,
    private val billingManager: BillingManager
) {
    suspend fun run() {
        for (purchase in purchases) {
            AnalyticsHolder.analytics.apply { log("billing_response IN-APP item already buy founded item:" + purchase.products.first()) }
            billingManager.handlePurchase(purchase)
        }
    }
}
