// Stand-in for the packed Play Billing acknowledge call (obfuscated name E2.i): hands on to the real client.
package E2

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import java.util.concurrent.Callable

class i(
    private val client: w1.b_2,
    private val params: r3.d_2,
    private val listener: AcknowledgePurchaseResponseListener,
    private val kind: Int
) : Callable<Any?> {
    override fun call(): Any? {
        val token = params.c ?: throw IllegalArgumentException("Purchase token must be set")
        client.client.acknowledgePurchase(
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build(),
            listener
        )
        return null
    }
}
