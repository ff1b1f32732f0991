// Stand-in for a packed merged class: Glide's connectivity-monitor state, Play Billing's BillingFlowParams (obfuscated name I2.f0_2).
package I2

class f0_2(@JvmField val kind: Int) {
    /** Connectivity: the listener. */
    @JvmField
    var a: Any? = null
    /** Connectivity: isConnected. */
    @JvmField
    var b = false
    /** Connectivity: the ConnectivityManager supplier. */
    @JvmField
    var c: Any? = null
    /** Connectivity: the network callback. */
    @JvmField
    var d: Any? = null
}
