// Stand-in for a packed Google Mobile Ads future callback (obfuscated name com.google.android.gms.internal.ads.zzgbo).
package com.google.android.gms.internal.ads

abstract class zzgbo {
    /** onFailure */
    abstract fun zza(error: Throwable)

    /** onSuccess */
    abstract fun zzb(arguments: Any)
}
