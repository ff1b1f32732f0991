// Stand-in for a packed Glide default-network callback (obfuscated name H4.i).
package H4

import android.net.ConnectivityManager
import android.net.Network

class i(@JvmField val state: I2.f0_2, @JvmField val kind: Int) : ConnectivityManager.NetworkCallback() {
    /** Records the connectivity in state.b. */
    override fun onAvailable(network: Network) {
        state.b = true
    }

    override fun onLost(network: Network) {
        state.b = false
    }
}
