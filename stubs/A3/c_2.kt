// Stand-in for a packed merged class: Glide decoder/encoder wrappers and other two-part listeners (obfuscated name A3.c_2).
package A3

class c_2(@JvmField val first: Any, @JvmField val second: Any, @JvmField val kind: Int, @JvmField val flag: Boolean)
