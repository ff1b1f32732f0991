// Stand-in for the packed data-transport TimeWindow (obfuscated name d2.g_2).
package d2

class g_2(@JvmField val start: Long, @JvmField val end: Long)
