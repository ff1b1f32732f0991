/*
 * Reacts to the billing connection coming up. A non-OK setup result goes back to BillingManager.
 * An OK result starts four asynchronous queries on the connected client: product details and owned
 * purchases, each for one-time products and for subscriptions. Each answer goes to a new
 * ProductDetailsHandler tagged 1 for in-app or 2 for subscriptions. When a query finds a purchased
 * item, MarkPurchaseUserCoroutine also starts on the IO dispatcher. The four queries may finish in
 * any order.
 */
package app.callback

import app.analytics.AnalyticsHolder
import app.store.BillingManager
import app.store.MarkPurchaseUserCoroutine
import app.store.ProductDetailsHandler
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The billing connection's listener: once connected, loads the plans' details and restores the
 * purchases the user owns; an owned purchase marks the user premium.
 */
class BillingSetupListener(private val manager: BillingManager, private val kind: Int) : BillingClientStateListener {

    /**
     * The raw BillingResult is wrapped in O3.a_2 before w reads it.
     */
    override fun onBillingSetupFinished(result: BillingResult) = w(O3.a_2(result))

    override fun onBillingServiceDisconnected() {
        AnalyticsHolder.log("billing_response billingStatus service disconnected")
    }

    /** onBillingSetupFinished */
    fun w(result: O3.a_2) {
        AnalyticsHolder.log("billing_response billingStatus setup finished ${result.b} ${result.c}")
        // Any code other than OK stops here, so no query is sent over a failed connection.
        if (result.b != BillingResponseCode.OK) {
            manager.handleBillingResponseCode(result.b)
            return
        }
        // If the manager holds no connected client, nothing is queried.
        val client = manager.billingClient?.client ?: return
        queryDetails(client, manager.lifetimeSkus, ProductType.INAPP, 1)
        queryDetails(client, manager.subscriptionSkus, ProductType.SUBS, 2)
        queryPurchases(client, ProductType.INAPP, 1)
        queryPurchases(client, ProductType.SUBS, 2)
    }

    private fun queryDetails(client: com.android.billingclient.api.BillingClient, skus: List<Any>, type: String, handlerType: Int) {
        // Only String entries become products, and other elements of the SKU list are dropped. A
        // list with no strings yields an empty product list.
        val products = skus.filterIsInstance<String>().map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        client.queryProductDetailsAsync(params) { result, details ->
            ProductDetailsHandler(manager, handlerType).onProductDetailsResponse(O3.a_2(result), ArrayList(details))
        }
    }

    private fun queryPurchases(client: com.android.billingclient.api.BillingClient, type: String, handlerType: Int) {
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { result, purchases ->
            ProductDetailsHandler(manager, handlerType).onQueryPurchasesResponse(O3.a_2(result), purchases)
            // Premium is marked only when the query succeeded and at least one purchase is in
            // PURCHASED state, so pending purchases do not count. Both purchase queries reach this
            // check, so the coroutine can start twice.
            if (result.responseCode == BillingResponseCode.OK &&
                purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            ) {
                CoroutineScope(Dispatchers.IO).launch { MarkPurchaseUserCoroutine(manager).run() }
            }
        }
    }
}
