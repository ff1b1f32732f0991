// Stand-in for the packed UMP form error (obfuscated name E2.T_2).
package E2

class T_2(@JvmField val code: Int, message: String) : Exception(message) {
    /** The FormError to report. */
    fun a(): T_2 = this
}
