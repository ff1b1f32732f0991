// Stand-in for androidx.activity's OnBackPressedCallback as the copied back-press dispatcher uses it (readable name backpress.OnBackPressedCallback).
package backpress

import java.util.concurrent.CopyOnWriteArrayList

abstract class OnBackPressedCallback(enabled: Boolean) {
    @JvmField
    val cancellables: MutableList<Cancellable> = CopyOnWriteArrayList()
    @JvmField
    var enabledChangedCallback: (() -> Unit)? = null

    var enabled: Boolean = enabled
        set(value) {
            field = value
            enabledChangedCallback?.invoke()
        }

    abstract fun handleOnBackPressed()
}
