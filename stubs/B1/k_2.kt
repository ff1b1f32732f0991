// Stand-in for a packed Glide merged transcoder (obfuscated name B1.k_2).
package B1

class k_2(@JvmField val kind: Int)
