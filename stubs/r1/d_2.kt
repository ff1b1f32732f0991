// Stand-in for the class merged under r1.d_2 (UMP form failure listener, Glide model-loader factories).
package r1

/**
 * Kind 3 UMP consent-form failure listener (reports to the dismissed listener), kinds 5 and 6
 * Glide model-loader factories.
 */
class d_2(@JvmField val a: Any?, @JvmField val kind: Int) {
    fun b(error: Any?) {
        (a as h5.c_2).a(error)
    }
}
