// Stand-in for a packed Glide Request (obfuscated name R1.c_2).
package R1

interface c_2 {
    fun clear()
}
