// Stand-in for the class merged under androidx.lifecycle.O_2 (Play Billing params, Gson constructors).
package androidx.lifecycle

/**
 * Kind 13 Play Billing pending-purchases params; kinds 14, 15, 16 Gson constructors of TreeSet,
 * ArrayList, TreeMap.
 */
class O_2(@JvmField val kind: Int) : x4.m_2
