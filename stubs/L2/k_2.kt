// Stand-in for the packed GMS TaskCompletionSource (obfuscated name L2.k_2); T is the result type.
package L2

class k_2<T> {
    @JvmField
    val a = r_2()

    /** setException. */
    fun b(error: Exception?) {
        a.p(error ?: NullPointerException("Exception must not be null"))
    }

    /** setResult. */
    fun c(result: Any?) {
        a.o(result)
    }
}
