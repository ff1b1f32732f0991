// Stand-in for the packed 3x3 matrix (obfuscated name z.f_2); A holds its nine values.
package z

class f_2 {
    @JvmField
    val A = FloatArray(9)

    override fun toString(): String = A.contentToString()
}
