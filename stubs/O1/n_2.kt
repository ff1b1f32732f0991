// Stand-in for a packed Glide connectivity listener that reports to its receiver (obfuscated name O1.n_2).
package O1

class n_2(@JvmField val receiver: Any)
