// Stand-in for a packed Glide ImageDecoder-based bitmap decoder (kind 0 ByteBuffer, 1 InputStream) (obfuscated name I1.g_2).
package I1

class g_2(@JvmField val kind: Int) : z1.j
