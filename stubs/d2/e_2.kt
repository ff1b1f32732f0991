// Stand-in for the packed data-transport LogSourceMetrics (obfuscated name d2.e_2).
package d2

class e_2(@JvmField val logSource: String?, @JvmField val dropped: List<Any?>) {
    companion object {
        /** The default instance. */
        @JvmField
        val c = e_2("", emptyList<Any?>())
    }
}
