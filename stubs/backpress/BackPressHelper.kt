// Stand-in for a packed androidx.activity back-press dispatch helper (readable name backpress.BackPressHelper).
package backpress

import androidx.activity.OnBackPressedDispatcher

class BackPressHelper(private val dispatcher: OnBackPressedDispatcher) {
    companion object {
        @JvmStatic
        fun dispatch(helper: BackPressHelper) = helper.dispatcher.onBackPressed()
    }
}
