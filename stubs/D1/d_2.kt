// Stand-in for a packed Glide merged context-based loader factory (obfuscated name D1.d_2).
package D1

import android.content.Context

class d_2(@JvmField val context: Context, @JvmField val kind: Int)
