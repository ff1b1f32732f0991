// Stand-in for the packed Play Billing ProductDetailsParams (obfuscated name w1.c_2): builds the real one.
package w1

import app.dispatch.DispatchHolder
import com.android.billingclient.api.BillingFlowParams

/** Built from the kind-19 builder: primary holds the product details, secondary the offer token. */
class c_2(builder: DispatchHolder) {
    @JvmField
    val a: g_2 = builder.primary as g_2

    @JvmField
    val real: BillingFlowParams.ProductDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
        .setProductDetails(a)
        .apply { (builder.secondary as String?)?.let { setOfferToken(it) } }
        .build()
}
