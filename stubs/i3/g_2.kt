// Stand-in for a packed Material MaterialShapeDrawable (obfuscated name i3.g_2).
package i3

abstract class g_2 {
    /** The drawable state. */
    @JvmField
    val c = State()

    /** updateZ: redraws with the new elevation. */
    abstract fun m()

    class State {
        /** The elevation overlay provider, if any. */
        @JvmField
        var b: ElevationOverlay? = null
        /** parentAbsoluteElevation */
        @JvmField
        var l = 0f
    }

    class ElevationOverlay(@JvmField val a: Boolean)
}
