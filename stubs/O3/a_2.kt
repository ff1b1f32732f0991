// Stand-in for the packed Play Billing BillingResult (obfuscated name O3.a_2): wraps the real one.
package O3

import com.android.billingclient.api.BillingResult

class a_2(@JvmField val real: BillingResult) {
    /** The response code (BillingClient.BillingResponseCode). */
    val b: Int get() = real.responseCode

    /** The debug message. */
    val c: String get() = real.debugMessage
}
