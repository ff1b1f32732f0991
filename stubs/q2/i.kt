// Stand-in for a packed Glide memoizing supplier (obfuscated name q2.i).
package q2

class i(@JvmField val supplier: F1.C_2) {
    @Volatile
    private var value: Any? = null

    /** The supplier's value, asked for once. */
    fun get(): Any = value ?: synchronized(this) { value ?: supplier.get().also { value = it } }
}
