// Stand-in for the packed androidx LiveData Observer (a = onChanged).
package androidx.lifecycle

interface D_2 : Observer<Any?> {
    fun a(p0: Any?)

    override fun onChanged(value: Any?) = a(value)
}
