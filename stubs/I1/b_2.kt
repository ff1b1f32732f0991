// Stand-in for a packed Glide BitmapEncoder (obfuscated name I1.b_2).
package I1

class b_2(@JvmField val arrayPool: C1.g_2)
