// Stand-in for a packed androidx.navigation NavOptionsBuilder (obfuscated name v0.M_2).
package v0

class M_2 {
    /** The NavOptions.Builder the DSL fills. */
    @JvmField
    val a = Builder()
    /** launchSingleTop */
    @JvmField
    var b = false
    /** restoreState */
    @JvmField
    var c = false
    /** popUpTo id */
    @JvmField
    var d = -1
    /** popUpTo saveState */
    @JvmField
    var e = false

    /** NavOptions.Builder: singleTop, restoreState, popUpToId, popUpToInclusive, popUpToSaveState, 4 animations. */
    class Builder {
        @JvmField var a = false
        @JvmField var b = false
        @JvmField var c = -1
        @JvmField var d = false
        @JvmField var e = false
        @JvmField var f = -1
        @JvmField var g = -1
        @JvmField var h = -1
        @JvmField var i = -1
    }
}
