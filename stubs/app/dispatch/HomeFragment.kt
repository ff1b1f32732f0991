// Stand-in for androidx.fragment's host of a child fragment manager with a saved state to restore (readable name app.dispatch.HomeFragment).
package app.dispatch

import android.os.Parcelable

class HomeFragment(@JvmField val childManager: ChildManager) {
    @JvmField
    var savedState: Parcelable? = null

    class ChildManager(@JvmField val restorer: Restorer)

    fun interface Restorer {
        fun restore(state: Parcelable?)
    }
}
