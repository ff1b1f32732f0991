// Stand-in for a packed Glide data rewinder factory (obfuscated name J1.a_2).
package J1

class a_2(@JvmField val kind: Int)
