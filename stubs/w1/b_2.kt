// Stand-in for the packed Play Billing BillingClient (obfuscated name w1.b_2): wraps a real BillingClient.
package w1

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.O_2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.B0_2
import com.google.android.gms.internal.play_billing.p_2
import com.google.android.gms.internal.play_billing.y0_2
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future

class b_2(
    pendingPurchases: O_2,
    context: Context,
    purchasesUpdated: (O3.a_2, MutableList<Purchase>?) -> Unit
) {
    /** The real client: products and purchases are queried through it. */
    @JvmField
    val client: BillingClient = BillingClient.newBuilder(context)
        .setListener { result, purchases -> purchasesUpdated(O3.a_2(result), purchases) }
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    @JvmField
    var a = 0

    /** Library version sent with the bind to the Play Store. */
    @JvmField
    val b = "7.1.1"

    @JvmField
    val e: Context = context.applicationContext

    private var connection: j? = null

    /** The connection bound to the Play Store billing service. */
    var h: j
        get() = connection ?: throw UninitializedPropertyAccessException("No service connection yet")
        set(value) {
            connection = value
        }

    /** Acknowledging needs a connected client. */
    val l: Boolean
        get() = client.isReady

    private val handler = Handler(Looper.getMainLooper())
    private val executor = Executors.newSingleThreadExecutor()

    /** isReady. */
    fun a(): Boolean = client.isReady

    fun e(): Handler = handler

    /** The result given when a request could not be started. */
    fun g(): O3.a_2 = if (a == 0 || a == 3) m_2.j else m_2.result(BillingResponseCode.ERROR, "Internal error.")

    /** Runs [task] in the background; [onTimeout] runs on [handler] if it has not finished after [timeout] ms. */
    fun h(task: Callable<*>, timeout: Long, onTimeout: Runnable, handler: Handler): Future<*>? = try {
        val future = executor.submit(task)
        handler.postDelayed({
            if (!future.isDone && !future.isCancelled) {
                future.cancel(true)
                onTimeout.run()
            }
        }, timeout)
        future
    } catch (e: Exception) {
        p_2.f("BillingClient", "Async task throws exception!", e)
        null
    }

    fun i(failure: y0_2?) {
        p_2.d("BillingLogger", failure.toString())
    }

    fun j(event: B0_2?) {
        p_2.d("BillingLogger", event.toString())
    }

    /** launchBillingFlow with the real params built from [params]. */
    fun launchPurchaseFlow(activity: Activity, params: I2.f0_2): O3.a_2 {
        val products = (params.c as List<*>).map { (it as c_2).real }
        val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(products).build()
        return O3.a_2(client.launchBillingFlow(activity, flowParams))
    }

    fun endConnection() {
        val bound = connection
        if (a == 1 && bound != null) {
            try {
                e.unbindService(bound)
            } catch (ignored: IllegalArgumentException) {
                // Not bound.
            }
        }
        client.endConnection()
        executor.shutdown()
        a = 3
    }
}
