// Stand-in for the packed Play Billing acknowledge timeout (obfuscated name L2.s_2).
package L2

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient.BillingResponseCode

class s_2(
    private val kind: Int,
    private val client: w1.b_2,
    private val listener: AcknowledgePurchaseResponseListener
) : Runnable {
    override fun run() {
        val result = w1.m_2.result(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.")
        client.i(w1.k_2.a(24, 3, result))
        listener.onAcknowledgePurchaseResponse(result.real)
    }
}
