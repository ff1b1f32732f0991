// Stand-in for a packed Glide animated image decoder (obfuscated name K1.a_2).
package K1

class a_2(@JvmField val delegate: Any, @JvmField val kind: Int)
