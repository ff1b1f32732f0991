// Stand-in for the packed Glide class (obfuscated name com.bumptech.glide.b_2).
package com.bumptech.glide

import android.content.Context
import android.content.ContextWrapper

class b_2(
    /** The bitmap pool. */
    @JvmField val c: C1.b_2,
    /** The array pool. */
    @JvmField val w: C1.g_2,
    /** The Glide context. */
    @JvmField val v: GlideContext,
) {
    /** Glide's context, with its experiments in h. */
    class GlideContext(base: Context, @JvmField val h: r1.c_2) : ContextWrapper(base)
}
