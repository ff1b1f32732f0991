// Stand-in for the packed Play Billing AcknowledgePurchaseParams.Builder (obfuscated name w1.a_2).
package w1

class a_2 {
    /** The purchase token. */
    @JvmField
    var a: String? = null
}
