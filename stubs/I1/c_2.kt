// Stand-in for a packed Glide GifFrameResourceDecoder (obfuscated name I1.c_2).
package I1

class c_2(@JvmField val bitmapPool: C1.b_2)
