// Stand-in for androidx.activity's API 34 OnBackAnimationCallback factory (readable name backpress.BackInvokedApi34).
package backpress

import android.window.BackEvent
import android.window.OnBackAnimationCallback
import android.window.OnBackInvokedCallback
import androidx.annotation.RequiresApi

@RequiresApi(34)
object BackInvokedApi34 {
    fun create(
        onBackStarted: () -> Unit,
        onBackProgressed: () -> Unit,
        onBackInvoked: () -> Unit,
        onBackCancelled: () -> Unit,
    ): OnBackInvokedCallback = object : OnBackAnimationCallback {
        // The BackEvent is dropped; the library hands it on as a BackEventCompat.
        override fun onBackStarted(backEvent: BackEvent) = onBackStarted()
        override fun onBackProgressed(backEvent: BackEvent) = onBackProgressed()
        override fun onBackInvoked() = onBackInvoked()
        override fun onBackCancelled() = onBackCancelled()
    }
}
