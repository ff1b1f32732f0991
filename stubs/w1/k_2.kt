// Stand-in for the packed Play Billing logger entry factory (obfuscated name w1.k_2).
package w1

import com.google.android.gms.internal.play_billing.B0_2
import com.google.android.gms.internal.play_billing.y0_2

object k_2 {
    /** A failure entry: why ([reason]), during which operation ([operation]), with which result. */
    @JvmStatic
    fun a(reason: Int, operation: Int, result: O3.a_2): y0_2 = y0_2(reason, operation, result.b, result.c)

    /** A success entry for [operation]. */
    @JvmStatic
    fun b(operation: Int): B0_2 = B0_2(operation)
}
