/*
 * Walks owned subscription purchases in order, logging each one's first product ID and then
 * passing the purchase to the repository's handlePurchase.
 */
package app.store

import app.analytics.AnalyticsHolder
import com.android.billingclient.api.Purchase

class SubsPurchaseRestorer(val purchases: ArrayList<Purchase>, val repository: BillingManager) {
    suspend fun restore() {
                    for (purchase in purchases) {
                        // first() throws NoSuchElementException for a purchase with no products,
                        // which ends the loop.
                        AnalyticsHolder.analytics.log(
                            "billing_response SUBS item already buy founded item:${purchase.products.first()}"
                        )
                        repository.handlePurchase(purchase)
                    }
                }
            }
