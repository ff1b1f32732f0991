// Stand-in for a packed Glide ByteBufferGifDecoder (obfuscated name M1.a_2).
package M1

import android.content.Context

class a_2(
    @JvmField val context: Context,
    @JvmField val parsers: List<Any?>,
    @JvmField val bitmapPool: C1.b_2,
    @JvmField val arrayPool: C1.g_2,
)
