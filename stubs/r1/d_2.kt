// Stand-in for a packed merged class: Glide asset/content file-descriptor loader factories among others (obfuscated name r1.d_2).
package r1

class d_2(@JvmField val first: Any, @JvmField val kind: Int)
