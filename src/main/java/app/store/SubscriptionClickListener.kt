/*
 * Click handler for a subscription screen, where an integer action decides what a tap does. Close
 * and the three plan actions hand off to the fragment. The restore action inflates a terms layout,
 * checks its child views and shows them in a dialog. Any other action starts a Play Billing
 * purchase for the fragment's selected product id. The purchase builds product parameters and then
 * flow parameters through DispatchHolder objects. If the client or the product is missing, it
 * reports this through the billing manager's listener and does not launch.
 */
package app.store

import actions.DialogClickListener
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.P
import app.dispatch.DispatchHolder
import com.android.billingclient.api.ProductDetails as ProductInfo
import w1.c_2 as ProductParams
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails as SubscriptionOffer
import bridge.ViewBridge
import androidx.viewbinding.ViewBindings
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.base.MainActivity
import com.melravel.antitheftalarm.donottouch.phonesecurity.billing.SubscriptionFragment
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder

class SubscriptionClickListener(val fragment: SubscriptionFragment, val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            ACTION_CLOSE -> fragment.closeScreen()
            // The purchase branch checks selectedProductId against these ids. Only
            // "antitheft_lifetime" is bought as an "inapp" product, and every other id is bought
            // as a subscription.
            ACTION_LIFETIME -> fragment.selectProduct("antitheft_lifetime")
            ACTION_MONTHLY -> fragment.selectProduct("antitheft_monthly_sub")
            ACTION_YEARLY -> fragment.selectProduct("antitheft_annual_sub")
            ACTION_RESTORE -> {
                val context = fragment.contextOrNull() ?: return
                // The inflater is created on the first restore tap and cached on the fragment, so
                // later taps reuse it.
                val customLayout = fragment.cachedInflater
                    ?: fragment.createInflater(null).also { fragment.cachedInflater = it }

                val modalView = customLayout.inflate(R.layout.dialog_subscription_terms, null, false)

                // View binding check: every required child view must be present
                var missingId = R.id.terms_ok
                val termText = ViewBindings.findChildViewById<AppCompatTextView>(modalView, missingId)
                if (termText != null) {
                    // missingId ends at 0 only when every listed view exists. Otherwise it holds
                    // the first absent id. If terms_ok itself is missing, it keeps that id, so the
                    // message always names exactly one view.
                    missingId = intArrayOf(
                        R.id.terms_line_1, R.id.terms_line_2, R.id.terms_line_3, R.id.terms_line_4,
                        R.id.terms_line_5, R.id.terms_line_6, R.id.terms_line_7, R.id.terms_line_8,
                        R.id.terms_line_9, R.id.terms_line_10, R.id.terms_title
                    ).firstOrNull { ViewBindings.findChildViewById<AppCompatTextView>(modalView, it) == null } ?: 0
                }
                if (termText == null || missingId != 0) {
                    throw NullPointerException("Missing required view with ID: " + modalView.resources.getResourceName(missingId))
                }
                // The layout's root must be a ConstraintLayout, or this cast throws.
                val contentLayout = modalView as ConstraintLayout

                val modalBuilder = ViewBridge(contentLayout, termText)
                val lifecycleDialog = DialogBuilder(context, R.style.Theme_AntiTheft_TermsDialog).create()

                lifecycleDialog.setView(contentLayout)
                // Because the dialog is not cancelable, back presses and outside taps leave it
                // open.
                lifecycleDialog.setCancelable(false)
                lifecycleDialog.show()

                termText.setOnClickListener(DialogClickListener(lifecycleDialog, 2))
            }
            else -> {
                val activity = fragment.hostActivity() ?: return
                val viewModel = fragment.permissionViewModel
                // A host activity that is not MainActivity throws ClassCastException before any
                // billing work starts.
                val purchaseActivity = activity as MainActivity
                val productId = fragment.selectedProductId

                val billingManager = viewModel.billingManager
                // On this path the client is checked before the product lookup. On the
                // subscription path below, the lookup runs first.
                if (fragment.selectedProductId == "antitheft_lifetime") {
                    if (viewModel.billingManager.billingClient != null) {
                        val productDetail = billingManager.findProduct(productId, "inapp")
                        if (productDetail != null) {
                            // Kind 19: product params builder
                            val builder1 = DispatchHolder(19, false)
                            builder1.primary = productDetail
                            val promotion = productDetail.oneTimePurchaseOfferDetails
                            if (promotion != null) {
                                val token = promotion.zzb()
                                if (token != null) {
                                    builder1.secondary = token
                                }
                            }
                            val details = builder1.primary as ProductInfo?
                                ?: throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
                            // A product with subscription offers needs an offer token. A one-time
                            // product without them passes even when secondary is still null.
                            if (details.subscriptionOfferDetails != null && builder1.secondary as String? == null) {
                                throw NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.")
                            }
                            // The list holds exactly one entry, so each launch buys a single
                            // product.
                            val productDetailsParamsList = listOf(ProductParams(builder1))

                            // Kind 18: purchase flow params builder
                            val flowBuilder = DispatchHolder(18, false)
                            flowBuilder.secondary = P(12)
                            flowBuilder.primary = ArrayList(productDetailsParamsList)
                            val flowParams = flowBuilder.buildPurchaseParams()
                            billingManager.billingClient!!.launchPurchaseFlow(purchaseActivity, flowParams)
                        } else {
                            // When the listener is null, this failure and the others below end
                            // silently.
                            billingManager.listener?.showMessage("Product not exist")
                        }
                    } else {
                        billingManager.listener?.showMessage("Service disconnected")
                    }
                } else {
                    val productDetail = billingManager.findProduct(productId, "subs")
                    if (billingManager.billingClient != null) {
                        if (productDetail != null) {
                            val productDetailsParamsList = ArrayList<ProductParams>()
                            val offerDetails = productDetail.subscriptionOfferDetails
                            // A purchase goes ahead only for a product of type "subs" that has
                            // subscription offers. Anything else reports an error and returns
                            // before a flow is built.
                            if (productDetail.productType == "subs" && offerDetails != null) {
                                val builder1 = DispatchHolder(19, false)
                                builder1.primary = productDetail
                                val promotion = productDetail.oneTimePurchaseOfferDetails
                                if (promotion != null) {
                                    val token = promotion.zzb()
                                    if (token != null) {
                                        builder1.secondary = token
                                    }
                                }
                                // The offer at index 0 is always the one used. An empty offer list
                                // throws IndexOutOfBoundsException, a null token throws
                                // NullPointerException, and an empty token throws
                                // IllegalArgumentException on the next check.
                                val str = (offerDetails[0] as SubscriptionOffer?)?.offerToken!!
                                if (TextUtils.isEmpty(str)) {
                                    throw IllegalArgumentException("offerToken can not be empty")
                                }
                                // This replaces any token taken from the one-time offer above.
                                // Since str is non-null and non-empty, the null check that follows
                                // can never throw on this path.
                                builder1.secondary = str
                                val details = builder1.primary as ProductInfo?
                                    ?: throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
                                if (details.subscriptionOfferDetails != null && builder1.secondary as String? == null) {
                                    throw NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.")
                                }

                                productDetailsParamsList.add(ProductParams(builder1))
                            } else {
                                // No launch without a plan to buy: an empty params list would throw.
                                billingManager.listener?.showMessage("Some thing wen to wrong")
                                return
                            }

                            val flowBuilder = DispatchHolder(18, false)
                            flowBuilder.secondary = P(12)
                            flowBuilder.primary = ArrayList(productDetailsParamsList)
                            val flowParams = flowBuilder.buildPurchaseParams()
                            billingManager.billingClient!!.launchPurchaseFlow(purchaseActivity, flowParams)
                        } else {
                            billingManager.listener?.showMessage("Product not exist")
                        }
                    } else {
                        billingManager.listener?.showMessage("Service disconnected")
                    }
                }
            }
        }
    }

    /**
     * Action codes for actionType. Values 0 to 4 go to fixed branches, and any other value starts
     * a purchase.
     */
    companion object {
        const val ACTION_CLOSE = 0
        const val ACTION_LIFETIME = 1
        const val ACTION_MONTHLY = 2
        const val ACTION_YEARLY = 3
        const val ACTION_RESTORE = 4
    }
}
