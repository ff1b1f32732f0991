// Stand-in for the packed main-thread Handler holder (HandlerCompat.createAsync(mainLooper)).
package V1

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat

object n_2 {
    private val handler: Handler by lazy { HandlerCompat.createAsync(Looper.getMainLooper()) }

    @JvmStatic
    fun f(): Handler = handler
}
