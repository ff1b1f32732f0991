// Stand-in for a packed Glide VideoDecoder (obfuscated name I1.F_2).
package I1

class F_2(@JvmField val bitmapPool: C1.b_2, @JvmField val initializer: Any)
