// Stand-in for the packed data-transport EventInternal (obfuscated name a2.i).
package a2

class i(
    @JvmField val a: String,
    @JvmField val b: Int?,
    @JvmField val c: l_2,
    @JvmField val d: Long,
    @JvmField val e: Long,
    @JvmField val f: Map<String, String>,
    @JvmField val g: Int?,
    @JvmField val h: String?,
    @JvmField val i: ByteArray?,
    @JvmField val j: ByteArray?
)
