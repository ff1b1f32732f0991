// Stand-in for the packed Play Billing ProductDetails (obfuscated name w1.g_2): the real class.
package w1

typealias g_2 = com.android.billingclient.api.ProductDetails
