// Stand-in for a packed Glide merged transcoder (obfuscated name N1.d_2).
package N1

class d_2(@JvmField val kind: Int)
