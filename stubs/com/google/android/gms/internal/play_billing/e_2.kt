// Stand-in for the packed immutable list of Play Billing (obfuscated name play_billing.e_2).
package com.google.android.gms.internal.play_billing

open class e_2(items: List<*>) : AbstractList<Any?>() {
    private val items: List<Any?> = ArrayList(items)

    override val size: Int
        get() = items.size

    override fun get(index: Int): Any? = items[index]

    companion object {
        @JvmField
        val u = e_2(emptyList<Any?>())

        /** copyOf. */
        @JvmStatic
        fun h(items: List<*>): e_2 = e_2(items)
    }
}
