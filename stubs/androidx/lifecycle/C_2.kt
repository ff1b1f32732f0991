// Stand-in for the packed androidx MutableLiveData (e(v) = postValue, f(v) = setValue, e = data).
package androidx.lifecycle

class C_2 : MutableLiveData<Any?> {
    constructor() : super()
    constructor(value: List<Any?>) : super(value)

    /** The held data, or the sentinel [k] while nothing has been set. */
    val e: Any? get() = if (isInitialized) value else k

    fun e(value: Any?) = postValue(value)

    fun f(value: Any?) = setValue(value)

    companion object {
        @JvmField
        val k = Any()
    }
}
