// Stand-in for a packed Google Mobile Ads flag list (obfuscated name com.google.android.gms.internal.ads.zzbci).
package com.google.android.gms.internal.ads

object zzbci {
    @JvmField
    val zzhv = zzbbz("zzhv")
}
