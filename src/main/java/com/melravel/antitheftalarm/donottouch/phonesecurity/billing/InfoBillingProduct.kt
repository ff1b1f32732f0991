/*
 * Mutable holder for one billing product's keys, display texts and its Play Billing
 * ProductDetails, with every field defaulting to an empty string or null.
 */
package com.melravel.antitheftalarm.donottouch.phonesecurity.billing

import com.android.billingclient.api.ProductDetails

data class InfoBillingProduct(
    var billingSubsKey: String = "",
    var billingBasePlanKey: String = "",
    var billingOfferKey: String = "",
    var billingProductTitle: String = "",
    var billingProductType: String = "",
    var billingProductDuration: String = "",
    var billingProductPrice: String = "",
    var billingProductProductCompleteInfo: ProductDetails? = null,
)
