// Stand-in for a packed androidx.emoji2 DefaultEmojiCompatConfig (obfuscated name com.bumptech.glide.d_2).
package com.bumptech.glide

import android.content.Context

object d_2 {
    /** A config whose provider loads the emoji font metadata. */
    class FontConfig(@JvmField val provider: Any)

    /** No downloadable emoji font provider is wired into this copy, so there is no config. */
    @JvmStatic
    fun a(context: Context): FontConfig? = null
}
