/*
 * Creates the billing client only when BillingManager has none, routing purchase updates to
 * purchaseUpdateListener, and then calls establishConnection. When a client already exists it only
 * logs it, so repeated calls neither replace the client nor reconnect it.
 */
package app.store

import android.content.Context
import app.analytics.AnalyticsHolder
import androidx.lifecycle.O_2

class InitBillingClientCoroutine(
    private val viewModel: BillingViewModel,
    private val context: Context
) {
    suspend fun run() {
        viewModel.billingManager.apply {
            if (this.billingClient == null) {
                this.billingClient = w1.b_2(
                    O_2(13),
                    context,
                    purchaseUpdateListener::onPurchasesUpdated
                        ?: throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
                )
                this.establishConnection()
            }
            else {
                AnalyticsHolder.analytics.apply {
                    log("billing_response billingStatus initBillingClient $billingClient")
                }
            }
        }
    }
}
