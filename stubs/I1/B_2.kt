// Stand-in for a packed Glide merged unit/file decoder (obfuscated name I1.B_2).
package I1

class B_2(@JvmField val kind: Int)
