// Stand-in for a packed Glide QMediaStoreUriLoader.Factory (obfuscated name G1.c_2).
package G1

import android.content.Context

class c_2(@JvmField val context: Context, @JvmField val dataClass: Class<*>)
