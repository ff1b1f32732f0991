// Stand-in for a packed Glide merged resource loader factory / BitmapDrawable transcoder (obfuscated name F1.B_2).
package F1

import android.content.res.Resources

class B_2(@JvmField val resources: Resources)
