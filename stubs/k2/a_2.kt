// Stand-in for the packed data-transport PriorityMapping (obfuscated name k2.a_2).
package k2

object a_2 {
    /** The stored value of a priority: its ordinal, or 0. */
    @JvmStatic
    fun a(priority: Any?): Int = (priority as? Enum<*>)?.ordinal ?: 0
}
