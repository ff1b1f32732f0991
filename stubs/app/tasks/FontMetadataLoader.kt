// Stand-in for androidx.emoji2's FontRequestEmojiCompatConfig metadata loader (readable name app.tasks.FontMetadataLoader).
package app.tasks

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import com.google.android.gms.internal.measurement.u1_2

class FontMetadataLoader(@JvmField val context: Context, private val request: FontRequest) {
    @JvmField
    val lock = Any()

    @JvmField
    var callback: u1_2? = null

    /** The first font the provider returns for the request. */
    fun retrieveFontInfo(): FontsContractCompat.FontInfo {
        val result = FontsContractCompat.fetchFonts(context, null, request)
        if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw RuntimeException("fetchFonts failed (" + result.statusCode + ")")
        }
        return result.fonts.firstOrNull() ?: throw RuntimeException("fetchFonts failed (empty result)")
    }

    /**
     * Only drops the callback; the library also unregisters its observer and shuts down its
     * executor.
     */
    fun cleanUp() {
        synchronized(lock) { callback = null }
    }
}
