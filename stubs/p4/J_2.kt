// Stand-in for the packed kotlinx.coroutines operator collectors (obfuscated name p4.J_2).
package p4

/**
 * A map collector, or a takeWhile collector.
 */
class J_2 private constructor(@JvmField val downstream: v5.c_2, @JvmField val transform: Any?) : v5.c_2 {
    constructor(collector: v5.c_2, transform: M_2) : this(collector, transform as Any?)

    constructor(predicate: d0.q_2, collector: v5.c_2) : this(collector, predicate as Any?)
}
