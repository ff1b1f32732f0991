// Stand-in for a packed Google Mobile Ads signal generator (obfuscated name com.google.android.gms.ads.nonagon.signalgeneration.zzau).
package com.google.android.gms.ads.nonagon.signalgeneration

import android.net.Uri

/** The Mobile Ads SDK is not present: no signal generator can be made, and its helpers throw. */
class zzau private constructor() {
    /** Sends a URL. */
    interface Pinger {
        fun zzd(url: String, a: Any?, b: Any?, c: Any?)
    }

    fun zzQ(uri: Uri?): Boolean = throw unavailable()

    companion object {
        private fun unavailable() = UnsupportedOperationException("Mobile Ads signal generation is not available")

        @JvmStatic
        fun zzO(signals: zzau): Boolean = throw unavailable()

        @JvmStatic
        fun zzo(signals: zzau, uri: Uri?, name: String?, value: String): Uri = throw unavailable()

        @JvmStatic
        fun zzt(signals: zzau): Pinger = throw unavailable()

        @JvmStatic
        fun zzy(signals: zzau): String? = throw unavailable()
    }
}
