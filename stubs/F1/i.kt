// Stand-in for a packed Glide merged wrapping model-loader factory (obfuscated name F1.i).
package F1

class i(@JvmField val factory: Any, @JvmField val kind: Int)
