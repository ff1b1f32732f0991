/*
 * Receives billing callbacks and routes them by response code and by the type fixed at
 * construction. Product details go straight into repository.products. Each newly updated purchase
 * gets its own acknowledgment job, and owned purchases are filtered before going to a restorer or
 * handler. Jobs on purchases are not run inline: each is wrapped in a lambda and passed to E_2.d
 * with the value 3. Failed detail and owned-purchase queries are only logged to analytics.
 */
package app.store

import app.analytics.AnalyticsHolder
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import s5.C_2
import s5.E_2
import s5.N_2

class ProductDetailsHandler(val repository: BillingManager, val type: Int) {

      fun onProductDetailsResponse(
        resultBilling: O3.a_2,
        productDetailsList: ArrayList<w1.g_2>
    ) {

        // type 1 handles in-app prices, any other type handles subscription prices
        when (type) {
            1 -> {


                when (resultBilling.b) {
                    BillingClient.BillingResponseCode.OK -> {

                        // Entries are appended in list order, and nothing here clears or
                        // deduplicates repository.products, so a repeated OK response adds the
                        // same details again; an empty list adds nothing.
                        for (productDetails in productDetailsList) {
                            repository.products.add(productDetails)
                        }
                    }
                    else -> {
                        AnalyticsHolder.analytics.log(
                            "billing_response Failed to retrieve In-APP Prices"
                        )
                    }
                }
            }
            else -> {
                when (resultBilling.b) {
                    BillingClient.BillingResponseCode.OK -> {
                        for (productDetails in productDetailsList) {
                            repository.products.add(productDetails)
                        }
                    }
                    else -> {
                        // Only the subscription failure message includes resultBilling.c; the
                        // in-app message does not.
                        AnalyticsHolder.analytics.log(
                            "billing_response Failed to retrieve SUBS Prices ${resultBilling.c}"
                        )
                    }
                }
            }
        }
    }


 /**
  * This callback ignores type, so an instance of either type handles purchase updates the same
  * way.
  */
 fun onPurchasesUpdated(
        resultBilling: O3.a_2,
        purchases: MutableList<Purchase>?
    ) {


        // Response codes other than OK and USER_CANCELED fall through with no log and no
        // repository call.
        when (resultBilling.b) {
            BillingClient.BillingResponseCode.OK -> {
                // An OK result with a null list does nothing.
                if (purchases != null) {
                    for (purchase in purchases) {
                        // One job per purchase, each lambda capturing that iteration's purchase,
                        // so the purchases are acknowledged independently.
                        E_2.d(C_2.a(N_2.b), null, {
                            AcknowledgePurchaseCoroutine(repository, purchase).run()
                        }, 3)
                    }
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                repository.handleBillingResponseCode(resultBilling.b)
            }
        }
    }

    fun onQueryPurchasesResponse(
        resultBilling: O3.a_2,
        purchases: MutableList<Purchase>
    ) {

        // type 2 handles subscriptions, any other type handles in-app items
        when (type) {
            2 -> {
                when (resultBilling.b) {
                    BillingClient.BillingResponseCode.OK -> {
                        val purchased = ArrayList<Purchase>()
                        for (purchase in purchases) {
                            // Only purchases whose purchaseState is 1 go to the restorer. The rest
                            // are dropped silently.
                            if (purchase.purchaseState == 1) {
                                purchased.add(purchase)
                            }
                        }
                        // The restorer is started even when the filter leaves the list empty; the
                        // in-app branch below does the same with its handler.
                        E_2.d(C_2.a(N_2.b), null, {
                            SubsPurchaseRestorer(purchased, repository).restore()
                        }, 3)
                    }
                    else -> {
                        AnalyticsHolder.analytics.log(
                            "billing_response no SUBS item already buy"
                        )
                    }
                }
            }
            else -> {
                when (resultBilling.b) {
                    BillingClient.BillingResponseCode.OK -> {
                        val purchased = ArrayList<Purchase>()
                        for (purchase in purchases) {
                            if (purchase.purchaseState == 1) {
                                purchased.add(purchase)
                            }
                        }
                        E_2.d(C_2.a(N_2.b), null, {
                            HandleOwnedPurchasesCoroutine(purchased, repository).run()
                        }, 3)
                    }
                    else -> {
                        AnalyticsHolder.analytics.log(
                            "billing_response no IN-APP item already buy"
                        )
                    }
                }
            }
        }
    }

 }
