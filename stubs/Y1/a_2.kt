// Stand-in for the packed data-transport destinations (obfuscated name Y1.a_2).
package Y1

object a_2 {
    /** The default destination. */
    @JvmField
    val e: Any = "cct"
}
