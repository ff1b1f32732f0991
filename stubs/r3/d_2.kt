// Stand-in for the class merged under r3.d_2 (Play Billing AcknowledgePurchaseParams, Gson error constructor).
package r3

/**
 * Play Billing AcknowledgePurchaseParams, and Gson's constructor that reports an error message.
 */
class d_2() : x4.m_2 {
    /** The purchase token. */
    @JvmField
    var c: String? = null

    /** The error the Gson constructor reports. */
    @JvmField
    var message: String? = null

    constructor(message: String) : this() {
        this.message = message
    }
}
