// Stand-in for the packed UMP consent-form component factory (obfuscated name E2.c_2).
package E2

/**
 * [a] holds the providers a form is built from.
 */
class c_2(@JvmField val a: Providers) {
    class Providers(
        @JvmField val u: Any?,
        @JvmField val v: Any?,
        @JvmField val w: Any?,
        @JvmField val y: Any?,
        @JvmField val A: Any?
    )
}
