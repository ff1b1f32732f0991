// Stand-in for a packed Glide ResourceDrawableDecoder (obfuscated name K1.c_2).
package K1

import android.content.Context

class c_2(@JvmField val context: Context)
