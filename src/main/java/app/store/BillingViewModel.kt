/*
 * Connects BillingManager's state to the UI: it starts the billing client, reads the stored
 * premium flag, turns loaded products into InfoBillingProduct rows and writes the purchase flag
 * back. infoBillingProducts reads BillingManager.getProducts2, so it stays empty until products
 * are loaded. updatePurchaseState gets its answer from BillingManager's acknowledged and owned
 * purchase lists.
 */
package app.store

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.state.AppState
import com.melravel.antitheftalarm.donottouch.phonesecurity.billing.InfoBillingProduct

class BillingViewModel(
    val billingManager: BillingManager
) : ViewModel() {
    var purchased = false

    /** Set when the splash opens the premium screen, whose close then goes on to home. */
    var openedFromSplash = false

    /** Creates the billing client once and connects it. */
    fun initializeBilling(context: Context) {
        // Runs InitBillingClientCoroutine in viewModelScope; a second call does not build another
        // client, because that coroutine checks for an existing one.
        viewModelScope.launch { InitBillingClientCoroutine(this@BillingViewModel, context).run() }
    }

    /** Premium only after a real purchase stored it. */
    fun isPremium(): Boolean = billingManager.prefsHelper.preferences.getBoolean("billing_purchase_user", false)

    /**
     * Builds one row per one-time product and one per subscription offer, so a subscription with
     * two offers gives two rows sharing productId, each with its own basePlanId and offerId.
     */
    val infoBillingProducts: ArrayList<InfoBillingProduct>
        get() {
            val infoBillingProducts = arrayListOf<InfoBillingProduct>()
            try {
                for (productDetails in billingManager.getProducts2()) {

                    val productId = productDetails.productId
                    val productType = productDetails.productType
                    val productTitle = productDetails.title

                    // One-time rows leave base plan and offer keys empty; if
                    // oneTimePurchaseOfferDetails is null, toString() stores the text "null" as
                    // the price.
                    if (productType == "inapp") {
                        infoBillingProducts.add(
                            InfoBillingProduct().apply {
                                billingProductTitle = productTitle
                                billingProductType = productType
                                billingSubsKey = productId
                                billingBasePlanKey = ""
                                billingOfferKey = ""
                                billingProductPrice =
                                    productDetails.oneTimePurchaseOfferDetails?.formattedPrice.toString()
                                billingProductDuration = "lifeTime"
                            }
                        )
                    } else {
                        productDetails.subscriptionOfferDetails?.let {
                            for (subscriptionOfferDetail in it) {
                                infoBillingProducts.add(
                                    InfoBillingProduct().apply {
                                        billingProductTitle = productTitle
                                        billingProductType =
                                            productType
                                        billingSubsKey = productId
                                        billingBasePlanKey =
                                            subscriptionOfferDetail.basePlanId
                                        // offerId is null for a plain base plan, and toString()
                                        // then stores "null" as the offer key.
                                        billingOfferKey =
                                            subscriptionOfferDetail.offerId.toString()
                                        // Price and period come from the first pricing phase only;
                                        // an empty phase list makes first() throw.
                                        subscriptionOfferDetail.pricingPhases.pricingPhaseList.apply {
                                            billingProductPrice =
                                                this.first().formattedPrice

                                            billingProductDuration = this.first().billingPeriod
                                        }


                                    }
                                )
                            }
                        }
                    }
                }
                return infoBillingProducts
            } catch (e: Exception) {
            }
            // Any exception while building, such as first() on an empty list, drops the partial
            // list and returns an empty one.
            return arrayListOf()
        }

    /**
     * True when either purchase list is non-empty. The result is stored in billing_purchase_user,
     * which isPremium reads, and in AppState.purchased, so a call with both lists empty clears the
     * premium flag.
     */
    fun updatePurchaseState(): Boolean =
        (billingManager.acknowledgedPurchases.isNotEmpty() || billingManager.ownedPurchases.isNotEmpty())
            .apply {
                billingManager.prefsHelper.setBoolean(
                    "billing_purchase_user",
                    this
                )
                AppState.purchased = this
            }
}
