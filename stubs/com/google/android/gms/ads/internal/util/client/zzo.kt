// Stand-in for a packed Google Mobile Ads logging helper (obfuscated name com.google.android.gms.ads.internal.util.client.zzo).
package com.google.android.gms.ads.internal.util.client

import android.util.Log

object zzo {
    /** Logs an error. */
    @JvmStatic
    fun zzh(message: String, throwable: Throwable?) {
        Log.e("Ads", message, throwable)
    }
}
