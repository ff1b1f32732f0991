// Stand-in for a packed library Runnable that reported a network-availability change to a library listener.
package I2

import android.net.ConnectivityManager

class Q0_2(val kind: Int, val callback: ConnectivityManager.NetworkCallback, val available: Boolean) : Runnable {
    /** The library listener it reported to is not part of this app: nothing to hand the change to. */
    override fun run() = Unit
}
