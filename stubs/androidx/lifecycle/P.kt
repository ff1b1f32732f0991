// Stand-in for the class merged under androidx.lifecycle.P (Play Billing params, transformer, Gson constructors).
package androidx.lifecycle

/**
 * Kind 12 Play Billing subscription-update params, kind 13 data-transport payload transformer,
 * kinds 14, 15, 16 Gson constructors of LinkedHashSet, ConcurrentSkipListMap, LinkedHashMap.
 */
class P(@JvmField val kind: Int) : x4.m_2
