// Stand-in for a packed Google Mobile Ads signal callback (obfuscated name com.google.android.gms.internal.ads.zzbtn).
package com.google.android.gms.internal.ads

import android.net.Uri
import android.os.RemoteException

interface zzbtn {
    /** onError */
    @Throws(RemoteException::class)
    fun zze(message: String)

    /** onSuccess with the URIs */
    @Throws(RemoteException::class)
    fun zzf(uris: List<Uri?>)
}
