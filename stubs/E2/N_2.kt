// Stand-in for the packed UMP provider that computes its value once (obfuscated name E2.N_2).
package E2

open class N_2(private val source: Any?) {
    private var done = false
    private var value: Any? = null

    /** get: the value of the wrapped provider; no consent form is served here. */
    open fun zza_3(): Any? = synchronized(this) {
        if (!done) {
            val provider = source as? N_2 ?: throw UnsupportedOperationException("No consent form is served here")
            value = provider.zza_3()
            done = true
        }
        value
    }

    companion object {
        @JvmStatic
        fun a(provider: Any?): N_2 = N_2(provider)
    }
}
