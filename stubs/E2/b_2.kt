// Stand-in for the packed UMP component (obfuscated name E2.b_2).
package E2

import android.content.Context

/**
 * [z] provides the consent information, [x] the consent-form loader.
 */
class b_2 private constructor() {
    @JvmField
    val z: N_2 = P(U_2())

    @JvmField
    val x: N_2 = P(k_2())

    companion object {
        private var instance: b_2? = null

        @JvmStatic
        @Synchronized
        fun b(context: Context): b_2 = instance ?: b_2().also { instance = it }
    }
}
