// Stand-in for a packed Glide merged factory (obfuscated name b4.e_2).
package b4

class e_2(@JvmField val kind: Int)
