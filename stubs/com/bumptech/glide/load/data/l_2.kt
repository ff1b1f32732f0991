// Stand-in for a packed Glide InputStreamRewinder.Factory (obfuscated name com.bumptech.glide.load.data.l_2).
package com.bumptech.glide.load.data

class l_2(@JvmField val arrayPool: C1.g_2)
