// Stand-in for the packed data-transport GlobalMetrics (obfuscated name d2.b_2).
package d2

class b_2(@JvmField val storage: f_2)
