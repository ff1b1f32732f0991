// Stand-in for a packed helper holder, here emoji2's MetadataList reader (obfuscated name com.google.android.gms.internal.measurement.D1_2).
package com.google.android.gms.internal.measurement

object D1_2 {
    /** MetadataList.getRootAsMetadataList: the emoji metadata read from [buffer]. */
    @JvmStatic
    fun n(buffer: java.nio.ByteBuffer): Any = buffer
}
