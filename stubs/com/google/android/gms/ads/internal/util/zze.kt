// Stand-in for a packed Google Mobile Ads logger holder (obfuscated name com.google.android.gms.ads.internal.util.zze).
package com.google.android.gms.ads.internal.util

class zze private constructor() {
    companion object {
        @JvmField
        val zza = zze()
    }
}
