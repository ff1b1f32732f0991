// Stand-in for the packed data-transport LogEventDropped (obfuscated name d2.d_2).
package d2

class d_2(@JvmField val count: Long, @JvmField val reason: c_2)
