// Stand-in for the packed StringBuilder helper (obfuscated name z.e_2).
package z

object e_2 {
    @JvmStatic
    fun b(start: String): StringBuilder = StringBuilder(start)
}
