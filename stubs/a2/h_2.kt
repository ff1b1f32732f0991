// Stand-in for the packed data-transport EventInternal.Builder (obfuscated name a2.h_2).
package a2

class h_2 {
    @JvmField var a: String? = null
    @JvmField var b: Int? = null
    @JvmField var c: l_2? = null
    @JvmField var d: Long = 0
    @JvmField var e: Long = 0
    @JvmField var f: MutableMap<Any?, Any?>? = null
    @JvmField var g: Int? = null
    @JvmField var h: String? = null
    @JvmField var i: ByteArray? = null
    @JvmField var j: ByteArray? = null

    /**
     * Unset d and e build as 0; the library reports them missing.
     */
    @Suppress("UNCHECKED_CAST")
    fun b(): i = i(
        a ?: throw IllegalStateException("Missing required properties: transportName"), b,
        c ?: throw IllegalStateException("Missing required properties: encodedPayload"), d, e,
        (f ?: throw IllegalStateException("Missing required properties: autoMetadata")) as Map<String, String>,
        g, h, i, j
    )
}
