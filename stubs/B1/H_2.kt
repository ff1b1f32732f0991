// Stand-in for the packed Play Billing log transport holder (obfuscated name B1.H_2).
package B1

import android.util.Log
import com.google.android.gms.internal.play_billing.M0_2

class H_2 {
    /** Logging is off (the transport could not be set up). */
    @JvmField
    var a = false

    /** The transport. */
    @JvmField
    var b: Any? = null

    fun e(entry: M0_2) {
        if (!a) Log.v("BillingLogger", "${entry.info} ${entry.event} ${entry.result}")
    }
}
