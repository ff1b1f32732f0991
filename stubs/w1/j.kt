// Stand-in for the packed Play Billing service connection (obfuscated name w1.j).
package w1

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * Once the Play Store billing service is bound, the setup is handed on to the real client, which
 * binds to it itself and reports to [listener].
 */
class j(private val owner: b_2, private val listener: BillingClientStateListener) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        owner.e.unbindService(this)
        owner.client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                owner.a = if (owner.client.isReady) 2 else 0
                listener.onBillingSetupFinished(result)
            }

            override fun onBillingServiceDisconnected() {
                owner.a = 0
                listener.onBillingServiceDisconnected()
            }
        })
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        owner.a = 0
        listener.onBillingServiceDisconnected()
    }
}
