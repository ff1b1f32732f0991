// Stand-in for a packed Glide merged model-loader factory (obfuscated name F1.E_2).
package F1

class E_2(@JvmField val kind: Int) {
    companion object {
        /** The shared unit model-loader factory. */
        @JvmField
        val u = E_2(0)
    }
}
