// Stand-in for a packed CallbackToFutureAdapter.Completer (obfuscated name y.h_2).
package y

class h_2 {
    /** The tag describing the async operation. */
    @JvmField
    var a: Any? = null
    /** The future this completer resolves. */
    @JvmField
    var b: j? = null
    /** The future cancelled when the completer is dropped. */
    @JvmField
    var c: k_2? = null
}
