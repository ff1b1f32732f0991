// Stand-in for the packed data-transport EventStoreConfig (obfuscated name h2.a_2).
package h2

/**
 * [a] is the maximum storage size in bytes, e the maximum inline payload size.
 */
class a_2(@JvmField val a: Long, @JvmField val e: Int) {
    companion object {
        /** The default: 10 MB of storage, 80 KB payloads. */
        @JvmField
        val f = a_2(10L * 1024 * 1024, 80 * 1024)
    }
}
