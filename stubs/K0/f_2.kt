// Stand-in for a packed SavedStateRegistry (obfuscated name K0.f_2).
package K0

import android.os.Bundle

class f_2 {
    /** attached */
    @JvmField
    var a = false
    /** restored */
    @JvmField
    var b = false
    /** isAllowingSavingState */
    @JvmField
    var c = false
    /** The registered providers by key. */
    @JvmField
    val d = o.f_2()
    /** The restored state. */
    @JvmField
    var e: Bundle? = null
}
