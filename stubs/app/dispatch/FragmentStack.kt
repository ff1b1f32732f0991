// Stand-in for the packed FragmentManager as its back callback sees it (obfuscated name app.dispatch.FragmentStack).
package app.dispatch

import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.FragmentManager

class FragmentStack(private val manager: FragmentManager, onBack: OnBackPressedDispatcher) {
    class BackFlag(@JvmField val a: Boolean)

    class Dispatcher(private val onBack: OnBackPressedDispatcher) {
        fun dispatchBack() = onBack.onBackPressed()
    }

    /** Whether the fragment back stack has an entry to pop. */
    val backCallback: BackFlag get() = BackFlag(manager.backStackEntryCount > 0)

    val dispatcher = Dispatcher(onBack)

    fun runPending(allowStateLoss: Boolean) {
        manager.executePendingTransactions()
    }

    fun popBackStackNow() {
        manager.popBackStackImmediate()
    }
}
