// Stand-in for the packed Moshi JSON string escapes (obfuscated name t1.a_2): x maps chars below 128.
package t1

object a_2 {
    @JvmField
    val x: Array<String?> = arrayOfNulls<String>(128).apply {
        for (c in 0 until 32) this[c] = String.format("\\u%04x", c)
        this['"'.code] = "\\\""
        this['\\'.code] = "\\\\"
        this['\t'.code] = "\\t"
        this['\b'.code] = "\\b"
        this['\n'.code] = "\\n"
        this['\r'.code] = "\\r"
        this[12] = "\\f"
    }
}
