/*
 * Holds the billing state the store classes share: the client reference, the product list and the
 * lists of acknowledged and owned purchases. establishConnection either starts a bind to the Play
 * Store billing service or reports why it can't, and every outcome except a started bind goes to a
 * BillingSetupListener. handlePurchase looks up the purchase's product type in products. For a
 * purchased but unacknowledged item, it builds a request from the token and hands it to
 * billingClient, with a TaskCallbackHandler that receives the result. Both methods log and return
 * while billingClient is null, so InitBillingClientCoroutine must assign it first.
 */
package app.store

import L2.s_2
import android.content.ComponentName
import android.content.Intent
import android.text.TextUtils
import app.callback.BillingSetupListener
import app.listener.BillingListener
import app.analytics.AnalyticsHolder
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.p_2
import app.util.PreferencesWrapper
import com.android.billingclient.api.ProductDetails

class BillingManager(val prefsHelper: PreferencesWrapper) {

    /**
     * Gets the user-facing text from handleBillingResponseCode and supplies the fragment
     * ShowSubscriptionCoroutine uses; while it is null no message is shown and that coroutine
     * returns at once.
     */
    var listener: BillingListener? = null
    /**
     * Stays null until InitBillingClientCoroutine assigns it; handlePurchase and
     * establishConnection both stop early while it is null.
     */
    var billingClient: w1.b_2? = null
    /**
     * Subscription ids here and the lifetime id below; both lists are typed Any, so a reader must
     * cast elements back to String.
     */
    val subscriptionSkus = mutableListOf<Any>(
        "antitheft_monthly_sub",
        "antitheft_annual_sub"
    )
    val lifetimeSkus = mutableListOf<Any>(
        "antitheft_lifetime"
    )
    /**
     * Nothing in this class adds to it; handlePurchase, findProduct and
     * BillingViewModel.infoBillingProducts all read it through getProducts2, and while it is empty
     * no product type is ever found.
     */
    val products by lazy { mutableListOf<ProductDetails>() }

    /**
     * Only handlePurchase adds here, and only purchases whose JSON already says acknowledged;
     * BillingViewModel.updatePurchaseState counts this list and ownedPurchases as proof of
     * purchase.
     */
    val acknowledgedPurchases by lazy { mutableListOf<Purchase>() }
    val ownedPurchases by lazy { mutableListOf<Purchase>() }

    /**
     * Its onPurchasesUpdated is passed by InitBillingClientCoroutine as the purchase-update
     * callback when the client is built.
     */
    val purchaseUpdateListener = ProductDetailsHandler(this, 0)

    fun handlePurchase(purchase: Purchase) {

        // The client is read once into a local, so every later call in this method works on the
        // same non-null value.
        val logger = billingClient
        if (logger == null) {
            AnalyticsHolder.analytics.apply {
                log("billing_response Billing client null while handle purchases")
            }
            return
        }
        // Stays empty when no product matches, and is then handed to TaskCallbackHandler as an
        // empty string.
        var productType = ""
        // first() throws NoSuchElementException if the purchase carries no product ids.
        val productId = purchase.products.first()

        // The labelled run lets return@label leave the forEach at the first match, so the earliest
        // matching product in the list wins.
        run label@{
            getProducts2().forEach {

                // One-time products match on productId. Any other type matches when one of its
                // offers has a basePlanId equal to the purchase's product id, so a purchase of
                // "antitheft_monthly_sub" matches a subscription offer whose basePlanId is
                // "antitheft_monthly_sub".
                if (it.productType == "inapp") {
                    if (it.productId == productId) {
                        productType = it.productType
                        return@label
                    }
                } else if (it.subscriptionOfferDetails?.any { it.basePlanId == productId } == true) {
                    productType = it.productType
                    return@label
                }
            }
        }

        // The fields below come from the raw purchase JSON, not Purchase getters; malformed JSON
        // makes this constructor throw JSONException.
        val originalJson = org.json.JSONObject(purchase.originalJson)
        when (purchase.purchaseState) {

            Purchase.PurchaseState.PURCHASED -> {
                // A missing acknowledged key defaults to true, so such a purchase takes the
                // already-acknowledged branch and is added to acknowledgedPurchases.
                val extraParams = originalJson.optBoolean("acknowledged", true)
                if (!extraParams) {
                    // Acknowledge the purchase through the billing client
                    val paramsBuilder = w1.a_2()
                    // Prefers a token key and falls back to purchaseToken; when neither exists the
                    // token is empty and the TextUtils.isEmpty check below rejects it.
                    paramsBuilder.a = originalJson.optString("token", originalJson.optString("purchaseToken"))
                    val purchaseToken = paramsBuilder.a
                        ?: throw IllegalArgumentException("Purchase token must be set")
                    val params = r3.d_2()
                    params.c = purchaseToken
                    // Each early exit below reports its result through this handler's
                    // onAcknowledge before returning, so productType and purchase reach it on
                    // failure too.
                    val responseListener = TaskCallbackHandler(productType, this, purchase, 0)
                    // The checks run in order: logger.a(), then an empty token, then logger.l. The
                    // first that fails passes its result to logger.i and the handler, then stops.
                    if (!logger.a()) {
                        val result = w1.m_2.j
                        logger.i(w1.k_2.a(2, 3, result))
                        responseListener.onAcknowledge(result)
                        return
                    }
                    if (TextUtils.isEmpty(params.c)) {
                        p_2.e("BillingClient", "Please provide a valid purchase token.")
                        val result = w1.m_2.g
                        logger.i(w1.k_2.a(26, 3, result))
                        responseListener.onAcknowledge(result)
                        return
                    }
                    if (!logger.l) {
                        val result = w1.m_2.b
                        logger.i(w1.k_2.a(27, 3, result))
                        responseListener.onAcknowledge(result)
                        return
                    }
                    // Gives logger.h an E2.i task, a 30000L value and an s_2 callback. Only a null
                    // return from h is handled here, reported with logger.g() as the result.
                    if (logger.h(
                            E2.i(logger, params, responseListener, 4),
                            30000L,
                            s_2(16, logger, responseListener),
                            logger.e()
                        ) == null
                    ) {
                        val result = logger.g()
                        logger.i(w1.k_2.a(25, 3, result))
                        responseListener.onAcknowledge(result)
                    }
                    // A purchase sent for acknowledgement here is not added to
                    // acknowledgedPurchases by this method.
                    return
                } else {
                    AnalyticsHolder.analytics.apply {
                        log("billing_response item purchased already acknowledge")
                    }
                    acknowledgedPurchases.add(purchase)
                    return
                }
            }

            // Pending purchases are only logged; nothing is stored for them, so they don't count
            // in updatePurchaseState.
            Purchase.PurchaseState.PENDING -> {
                AnalyticsHolder.analytics.apply {
                    log("billing_response Handling acknowledges: purchase can not be acknowledged because the state is PENDING.")
                }
                return
            }

            else -> {
                // Any other state is logged with the packageName from the JSON, or an empty string
                // if that key is absent.
                AnalyticsHolder.analytics.apply {
                    log("billing_response no item purchased " + originalJson.optString("packageName"))
                }
            }
        }
    }

    fun establishConnection() {
        AnalyticsHolder.analytics.apply {
            log("billing_response billingStatus establishConnection")
        }
        // Without a client there is nothing to connect, so the method returns after the log line.
        val billingClientState = billingClient ?: return
        // Every path below calls setupListener.w with its result, except a started bind, which
        // returns without calling w; setupListener was given to w1.j when h was built.
        val setupListener = BillingSetupListener(this, 16)
        // a() true answers at once with m_2.i. a == 1 and a == 3 each log, report their own result
        // through i and w, and return. Any other value falls through to a fresh bind.
        if (billingClientState.a()) {
            p_2.d("BillingClient", "Service connection is valid. No need to re-initialize.")
            billingClientState.j(w1.k_2.b(6))
            setupListener.w(w1.m_2.i)
            return
        } else if (billingClientState.a == 1) {
            p_2.e("BillingClient", "Client is already in the process of connecting to billing service.")
            val result = w1.m_2.d
            billingClientState.i(w1.k_2.a(37, 6, result))
            setupListener.w(result)
            return
        } else if (billingClientState.a == 3) {
            p_2.e(
                "BillingClient",
                "Client was already closed and can't be reused. Please create another instance."
            )
            val result = w1.m_2.j
            billingClientState.i(w1.k_2.a(38, 6, result))
            setupListener.w(result)
            return
        }

        // a is set to 1 before binding, so a second call meanwhile takes the a == 1 branch; every
        // failed path resets it to 0.
        billingClientState.a = 1
        p_2.d("BillingClient", "Starting in-app billing setup.")
        billingClientState.h = w1.j(billingClientState, setupListener)
        // Error code reported when binding to the Play Store billing service fails
        var errorCode = 1
        // Looks up the billing service by action and package, then binds only if the first match
        // belongs to com.android.vending and has a class name.
        val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
        intent.setPackage("com.android.vending")
        val queryIntentServices = billingClientState.e.packageManager.queryIntentServices(
            intent,
            0
        )
        // A null or empty lookup sets 41; a first match with null serviceInfo keeps the initial 1;
        // a foreign package or null name sets 40; a refused bind sets 39.
        if (queryIntentServices != null && queryIntentServices.isNotEmpty()) {
            val serviceInfo = queryIntentServices.get(0).serviceInfo
            if (serviceInfo != null) {
                val packageName = serviceInfo.packageName
                val name = serviceInfo.name
                if ("com.android.vending" == packageName && name != null) {
                    val component = ComponentName(packageName, name)
                    val intent2 = Intent(intent)
                    intent2.component = component
                    intent2.putExtra(
                        "playBillingLibraryVersion",
                        billingClientState.b
                    )
                    // A true return ends the method here, with no result passed to setupListener.
                    if (billingClientState.e.bindService(
                            intent2,
                            billingClientState.h,
                            1
                        )
                    ) {
                        p_2.d("BillingClient", "Service was bonded successfully.")
                        return
                    }
                    p_2.e("BillingClient", "Connection to Billing service is blocked.")
                    errorCode = 39
                } else {
                    p_2.e("BillingClient", "The device doesn't have valid Play Store.")
                    errorCode = 40
                }
            }
        } else {
            errorCode = 41
        }
        // Reached by every failed path. With a back at 0, a later establishConnection call tries
        // the bind again, and setupListener gets m_2.c while i logs the chosen error code.
        billingClientState.a = 0
        p_2.d("BillingClient", "Billing service unavailable on device.")
        val result = w1.m_2.c
        billingClientState.i(w1.k_2.a(errorCode, 6, result))
        setupListener.w(result)
    }

    /**
     * Returns the first entry of products whose productId equals productId, or null when none does
     * or the list is empty.
     */
    fun findProduct(productId: String, productType: String): ProductDetails? {

        if (getProducts2().isNotEmpty()) {

            for (subscriptionInfo in getProducts2()) {

                if (subscriptionInfo != null) {
                    if (subscriptionInfo.productId == productId) {
                        return subscriptionInfo
                    }

                }
            }
            return null
        }
        return null
    }


    /**
     * Turns each listed BillingResponseCode into an analytics line and a short text for listener.
     * Codes not listed do nothing; listed codes still log while listener is null.
     */
    fun handleBillingResponseCode(responseCode: Int) {

        when (responseCode) {
            BillingResponseCode.SERVICE_UNAVAILABLE -> {
                AnalyticsHolder.analytics.apply {
                    log("billing_response billingStatus SERVICE_UNAVAILABLE")
                    listener?.showMessage("service unavailable")

                }
            }

            BillingResponseCode.USER_CANCELED -> {
                AnalyticsHolder.analytics.apply {
                    log("billing_response billingStatus USER_CANCELED")
                    listener?.showMessage("cancelled")

                }
            }

            BillingResponseCode.DEVELOPER_ERROR -> {
                AnalyticsHolder.analytics.apply {
                    log("billing_response billingStatus DEVELOPER_ERROR")
                    listener?.showMessage("developer error")

                }
            }

            BillingResponseCode.ITEM_UNAVAILABLE -> {
                AnalyticsHolder.analytics.apply {
                    log("billing_response billingStatus ITEM_UNAVAILABLE")
                    listener?.showMessage("item unavailable")

                }
            }

            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                AnalyticsHolder.analytics.apply {
                    log("billing_response billingStatus ITEM_UNAVAILABLE")
                    listener?.showMessage("item already owned")

                }
            }

            BillingResponseCode.ERROR -> {
                AnalyticsHolder.analytics.apply {
                    log("billing_response billingStatus ERROR")
                    listener?.showMessage("error")

                }
            }

            BillingResponseCode.BILLING_UNAVAILABLE -> {
                AnalyticsHolder.analytics.apply {
                    log("billing_response billingStatus BILLING_UNAVAILABLE")
                    listener?.showMessage("billing unavailable")

                }
            }

            BillingResponseCode.ITEM_NOT_OWNED -> {
                AnalyticsHolder.analytics.apply {
                    log("billing_response billingStatus ITEM_ALREADY_OWNED")
                    listener?.showMessage("item not owned")

                }
            }

            BillingResponseCode.NETWORK_ERROR -> {
                AnalyticsHolder.analytics.apply {
                    log("billing_response billingStatus NETWORK_ERROR")
                    listener?.showMessage("network error")

                }
            }

            BillingResponseCode.SERVICE_DISCONNECTED -> {
                AnalyticsHolder.analytics.apply {
                    log("billing_response billingStatus SERVICE_DISCONNECTED")
                    listener?.showMessage("service disconnected")

                }
            }

            BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                AnalyticsHolder.analytics.apply {
                    log("billing_response billingStatus FEATURE_NOT_SUPPORTED")
                    listener?.showMessage("feature not supported")

                }


            }

            BillingResponseCode.OK -> {
                AnalyticsHolder.analytics.apply {
                    log("billing_response billingStatus OK")
                    listener?.showMessage("Ok")

                }

            }
        }
    }

    /**
     * Returns the live products list itself, not a copy, so changes made through it are what
     * handlePurchase and findProduct see.
     */
    fun getProducts2(): MutableList<ProductDetails> {
        return products
    }
}
