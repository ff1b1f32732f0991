// Stand-in for a packed Glide merged transcoder (obfuscated name B2.e_2).
package B2

class e_2(@JvmField val bitmapPool: C1.b_2, @JvmField val first: Any, @JvmField val second: Any, @JvmField val kind: Int)
