// Stand-in for the packed data-transport DefaultScheduler (obfuscated name f2.a_2).
package f2

/**
 * [a] schedules uploads, d is the event store.
 */
class a_2(@JvmField val a: WorkScheduler, @JvmField val d: Any?) {
    interface WorkScheduler {
        fun a(context: a2.j, attempt: Int, force: Boolean)
    }
}
