// Stand-in for the packed AndroidX FragmentManager (obfuscated name app.dispatch.K_2).
package app.dispatch

import android.content.Context

/**
 * [n] is its lifecycle-callbacks dispatcher, v its host (w: the host's context), x its parent
 * fragment.
 */
class K_2(@JvmField val v: Host, @JvmField val x: Parent?) {
    @JvmField
    val n = DispatchHolder(this)

    class Host(@JvmField val w: Context?)

    /** A parent fragment: l() is its own FragmentManager. */
    fun interface Parent {
        fun l(): K_2
    }
}
