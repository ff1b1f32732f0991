// Stand-in for the class merged under B1.q_2 (UMP delegate provider, Gson EnumSet constructor).
package B1

/**
 * Kind 2 UMP delegate provider (u is bound once), kind 25 Gson EnumSet constructor.
 */
class q_2(@JvmField val type: Any?, @JvmField val kind: Int) : x4.m_2 {
    constructor(kind: Int) : this(null, kind)

    @JvmField
    var u: Any? = null

    fun zza_3(): Any? = (u as E2.N_2? ?: throw IllegalStateException()).zza_3()
}
