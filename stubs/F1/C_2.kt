// Stand-in for a packed Glide merged model-loader factory / ConnectivityManager supplier (kind 2) (obfuscated name F1.C_2).
package F1

import android.content.Context
import android.net.ConnectivityManager

class C_2(@JvmField val context: Context, @JvmField val kind: Int) {
    /** Kind 2 supplies the ConnectivityManager. */
    fun get(): Any = when (kind) {
        2 -> checkNotNull(context.getSystemService(ConnectivityManager::class.java))
        else -> throw UnsupportedOperationException("kind $kind")
    }
}
