// Stand-in for the packed AndroidX OnBackPressedCallback (obfuscated name backpress.p_2): the real one.
package backpress

import androidx.activity.OnBackPressedCallback

abstract class p_2(enabled: Boolean) : OnBackPressedCallback(enabled) {
    /** handleOnBackPressed. */
    abstract fun a()

    override fun handleOnBackPressed() = a()
}
