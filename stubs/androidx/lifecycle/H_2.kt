// Stand-in for the packed ProcessLifecycleOwner (u resumed count, c started count, v pause sent, w stop sent, y registry).
package androidx.lifecycle

class H_2 : LifecycleOwner {
    @JvmField
    var u = 0
    @JvmField
    var c = 0
    @JvmField
    var v = true
    @JvmField
    var w = true
    @JvmField
    val y = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() = y
}
