// Stand-in for the packed Play Billing BillingResults constants (obfuscated name w1.m_2).
package w1

import O3.a_2
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult

object m_2 {
    @JvmField
    val b = result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support acknowledging purchases.")
    @JvmField
    val c = result(BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device.")
    @JvmField
    val d = result(
        BillingResponseCode.DEVELOPER_ERROR,
        "Client is already in the process of connecting to billing service."
    )
    @JvmField
    val g = result(BillingResponseCode.DEVELOPER_ERROR, "Invalid purchase token.")
    @JvmField
    val i = result(BillingResponseCode.OK, "")
    @JvmField
    val j = result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.")

    @JvmStatic
    fun result(code: Int, message: String) =
        a_2(BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build())
}
