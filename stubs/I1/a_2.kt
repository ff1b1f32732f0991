// Stand-in for a packed Glide merged bitmap decoder (stream, resource, BitmapDrawable wrapper) (obfuscated name I1.a_2).
package I1

import android.content.res.Resources

class a_2(@JvmField val kind: Int, @JvmField val first: Any, @JvmField val second: Any) : z1.j {
    /** Wraps a bitmap decoder so that it yields BitmapDrawables. */
    constructor(resources: Resources, decoder: Any) : this(0, resources, decoder)
}
