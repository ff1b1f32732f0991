// Stand-in for the class merged under W1.a_2 (UMP and Play Billing params, Gson constructors).
package W1

/**
 * Kind 11 UMP ConsentRequestParameters, kind 13 Play Billing subscription-update params, kinds 15,
 * 16, 17 Gson constructors of ArrayDeque, ConcurrentHashMap, LinkedTreeMap.
 */
class a_2(@JvmField val kind: Int) : x4.m_2
