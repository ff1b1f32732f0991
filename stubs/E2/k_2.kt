// Stand-in for the packed UMP consent-form loader (obfuscated name E2.k_2): no form is ever loaded here.
package E2

import java.util.concurrent.atomic.AtomicReference

class k_2 {
    /** The factory of the form-building component. */
    @JvmField
    val a: N_2 = N_2.a(null)

    /** The loaded form. */
    @JvmField
    val c = AtomicReference<l_2?>()
}
