// Stand-in for the packed UMP ConsentInformation (obfuscated name E2.U_2).
package E2

class U_2 {
    /** The updater that runs consent-info requests. */
    @JvmField
    val b = Updater(this)

    /** Lock for [f]. */
    @JvmField
    val d = Any()

    /** A request has been made. */
    @JvmField
    var f = false

    /** The last request's parameters. */
    @JvmField
    var h: W1.a_2? = null

    /** ConsentStatus: 0 unknown, 1 not required, 2 required, 3 obtained. */
    @Volatile
    var status = 0

    /** canRequestAds. */
    fun a(): Boolean = status == 1 || status == 3

    class Updater(@JvmField val info: U_2) {
        /** The background executor requests run on. */
        @JvmField
        val v = z_2()
    }
}
