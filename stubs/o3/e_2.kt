// Stand-in for the packed Play In-App Review request callback (obfuscated name o3.e_2).
package o3

class e_2(@JvmField val review: g_2, @JvmField val source: L2.k_2<*>, @JvmField val completion: L2.k_2<*>)
