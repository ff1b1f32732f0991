// Stand-in for a packed Glide merged encoder (obfuscated name I2.A_2).
package I2

class A_2(@JvmField val kind: Int)
