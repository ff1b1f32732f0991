// Stand-in for a packed Google Mobile Ads flag reader (obfuscated name com.google.android.gms.ads.internal.client.zzbd).
package com.google.android.gms.ads.internal.client

import com.google.android.gms.internal.ads.zzbbz

class zzbd private constructor() {
    /** The value of a flag: the Mobile Ads SDK is not present, so there is none. */
    fun zzb(flag: zzbbz): Any = throw UnsupportedOperationException("Mobile Ads flag ${flag.name} is not available")

    companion object {
        private val instance = zzbd()

        @JvmStatic
        fun zzc(): zzbd = instance
    }
}
