// Stand-in for the packed Okio Buffer (obfuscated name C5.a_2); u is its size.
package C5

import java.io.ByteArrayOutputStream

class a_2 {
    private val bytes = ByteArrayOutputStream()

    @JvmField
    var u = 0L

    /** writeByte. */
    fun w(b: Int) {
        bytes.write(b)
        u = bytes.size().toLong()
    }

    /** writeUtf8 of s[from, to). */
    fun y(from: Int, to: Int, s: String) = z(s.substring(from, to))

    /** writeUtf8. */
    fun z(s: String) {
        bytes.write(s.toByteArray(Charsets.UTF_8))
        u = bytes.size().toLong()
    }

    /** readByte of the first byte. */
    fun k(): Byte {
        val all = bytes.toByteArray()
        bytes.reset()
        bytes.write(all, 1, all.size - 1)
        u = bytes.size().toLong()
        return all[0]
    }

    /** readByteString of [count] bytes. */
    fun m(count: Long): c_2 {
        val all = bytes.toByteArray()
        bytes.reset()
        bytes.write(all, count.toInt(), all.size - count.toInt())
        u = bytes.size().toLong()
        return c_2(all.copyOf(count.toInt()))
    }
}
