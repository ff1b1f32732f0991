// Stand-in for a packed Glide merged factory (obfuscated name F3.c_2).
package F3

class c_2(@JvmField val kind: Int)
