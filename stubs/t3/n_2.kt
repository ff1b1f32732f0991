// Stand-in for the packed immutable set (obfuscated name t3.n_2); C = the empty @DisableFragmentGetContextFix binding set, A = size.
package t3

class n_2(private val items: List<Any?>) : AbstractSet<Any?>() {
    @JvmField
    val A: Int = items.size

    override val size: Int get() = items.size

    override fun iterator(): Iterator<Any?> = items.iterator()

    companion object {
        @JvmField
        val C = n_2(emptyList())
    }
}
