// Stand-in for androidx.fragment's special-effects AnimationInfo (readable name app.dispatch.AnimationInfo).
package app.dispatch

fun interface AnimationInfo {
    fun complete()
}
