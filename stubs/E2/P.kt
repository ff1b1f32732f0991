// Stand-in for the packed UMP provider of a fixed instance (obfuscated name E2.P).
package E2

class P(private val instance: Any?) : N_2(null) {
    override fun zza_3(): Any? = instance
}
