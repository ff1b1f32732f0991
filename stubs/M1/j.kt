// Stand-in for a packed Glide StreamGifDecoder (obfuscated name M1.j).
package M1

class j(@JvmField val parsers: List<Any?>, @JvmField val byteBufferDecoder: a_2, @JvmField val arrayPool: C1.g_2)
