// Stand-in for a packed CallbackToFutureAdapter.SafeFuture (obfuscated name y.j).
package y

class j(@JvmField val completer: h_2) {
    /** The future the completer resolves. */
    @JvmField
    val u = k_2()
}
