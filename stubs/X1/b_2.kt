// Stand-in for the packed data-transport Encoding (obfuscated name X1.b_2).
package X1

data class b_2(@JvmField val a: String)
