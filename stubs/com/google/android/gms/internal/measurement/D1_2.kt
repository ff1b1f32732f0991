// Stand-in for a packed helper holder, here DataStore's preferencesDataStoreFile (obfuscated name com.google.android.gms.internal.measurement.D1_2).
package com.google.android.gms.internal.measurement

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

object D1_2 {
    /** The file of the named preferences DataStore. */
    @JvmStatic
    fun m(context: Context, name: String): File = context.preferencesDataStoreFile(name)

    /** MetadataList.getRootAsMetadataList: the emoji metadata read from [buffer]. */
    @JvmStatic
    fun n(buffer: java.nio.ByteBuffer): Any = buffer
}
