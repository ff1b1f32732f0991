// Stand-in for a packed Glide Downsampler-based bitmap decoder (kind 0 ByteBuffer, 1 ParcelFileDescriptor) (obfuscated name I1.f_2).
package I1

class f_2(@JvmField val downsampler: p_2, @JvmField val kind: Int) : z1.j
