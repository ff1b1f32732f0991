// Stand-in for the class merged under m.T_2 (Gson constructors).
package m

/**
 * Kind 5 Gson constructor through a no-argument constructor, kind 4 Gson constructor of a concrete
 * class.
 */
class T_2(@JvmField val target: Any?, @JvmField val kind: Int) : x4.m_2
