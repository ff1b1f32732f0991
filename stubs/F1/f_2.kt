// Stand-in for a packed Glide resource stream loader factory (obfuscated name F1.f_2).
package F1

import android.content.Context

class f_2(@JvmField val context: Context, @JvmField val flag: Boolean)
