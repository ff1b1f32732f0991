// Stand-in for androidx.core's TypefaceCompatUtil, packed under play_billing (obfuscated name com.google.android.gms.internal.play_billing.z_2).
package com.google.android.gms.internal.play_billing

object z_2 {
    /** TypefaceCompatUtil.mmap: the font file at [uri] mapped into memory, or null. */
    @JvmStatic
    fun m(context: android.content.Context, uri: android.net.Uri): java.nio.ByteBuffer? =
        androidx.core.graphics.TypefaceCompatUtil.mmap(context, null, uri)
}
