// Stand-in for the packed consent-form dismissed listener (obfuscated name h5.c_2).
package h5

/**
 * Hands canRequestAds of the consent information to the callback.
 */
class c_2(private val status: E2.U_2, private val listener: Y4.a_2, private val host: h.g_2) {
    fun a(error: Any? = null) {
        listener.invoke(status.a())
    }
}
