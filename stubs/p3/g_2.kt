// Stand-in for the packed Play Core remote request (obfuscated name p3.g_2).
package p3

import com.google.android.gms.common.api.Status

/**
 * The review service cannot be called here, so the request fails with an internal error.
 */
class g_2(
    private val service: j,
    private val source: L2.k_2<*>,
    private val completion: L2.k_2<*>,
    private val request: o3.e_2
) : Runnable {
    override fun run() {
        source.b(o3.a_2(Status(-100, "Review Error(-100): the review service is not available here")))
    }
}
