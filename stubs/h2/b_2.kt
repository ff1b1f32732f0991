// Stand-in for the packed data-transport PersistedEvent (obfuscated name h2.b_2).
package h2

class b_2(@JvmField val id: Long, @JvmField val context: a2.j, @JvmField val event: a2.i)
