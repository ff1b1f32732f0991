// Stand-in for the packed Okio Options (obfuscated name C5.m_2).
package C5

class m_2(@JvmField val items: List<c_2?>) {
    companion object {
        /** of. */
        @JvmStatic
        fun b(items: Array<c_2?>): m_2 = m_2(items.toList())
    }
}
