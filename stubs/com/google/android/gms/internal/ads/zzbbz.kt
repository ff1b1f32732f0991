// Stand-in for a packed Google Mobile Ads flag (obfuscated name com.google.android.gms.internal.ads.zzbbz).
package com.google.android.gms.internal.ads

class zzbbz(@JvmField val name: String)
