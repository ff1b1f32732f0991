// Stand-in for a packed Glide resource drawable loader factory (obfuscated name F1.e_2).
package F1

import android.content.Context

class e_2(@JvmField val context: Context)
