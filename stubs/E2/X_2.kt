// Stand-in for the packed UMP consent-info update request (obfuscated name E2.X_2).
package E2

import android.app.Activity
import android.os.Handler
import android.os.Looper

/**
 * The UMP library is not served and there is no network: it answers that no consent form is
 * required, so ads may be requested, and calls the success listener on the main thread.
 */
class X_2(
    private val updater: U_2.Updater,
    private val activity: Activity,
    private val params: W1.a_2,
    private val success: r3.c_2,
    private val failure: D3.a_2,
    private val kind: Int
) : Runnable {
    override fun run() {
        val info = updater.info
        synchronized(info.d) {
            info.status = 1
        }
        Handler(Looper.getMainLooper()).post { success.c() }
    }
}
