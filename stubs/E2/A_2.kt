// Stand-in for the packed UMP main-thread check (obfuscated name E2.A_2).
package E2

import android.os.Looper

object A_2 {
    @JvmStatic
    fun a() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Method must be called on the main thread." }
    }
}
