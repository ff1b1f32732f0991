// Stand-in for the class merged under I2.f0_2 (Play Billing BillingFlowParams, Glide connectivity state).
package I2

/**
 * Play Billing BillingFlowParams (a: subscription update params, b: has a package name, c: product
 * params, d: old purchases) and Glide's network-connectivity state (a: main-thread poster, b:
 * connected, c: connectivity manager provider, d: network callback).
 */
class f0_2(@JvmField val kind: Int) {
    @JvmField
    var a: Any? = null
    @JvmField
    var b: Boolean = false
    @JvmField
    var c: Any? = null
    @JvmField
    var d: Any? = null
}
