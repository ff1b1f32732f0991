// Stand-in for a packed Glide Downsampler (obfuscated name I1.p_2).
package I1

import android.util.DisplayMetrics

class p_2(
    @JvmField val parsers: List<Any?>,
    @JvmField val displayMetrics: DisplayMetrics,
    @JvmField val bitmapPool: C1.b_2,
    @JvmField val arrayPool: C1.g_2,
)
