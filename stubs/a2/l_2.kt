// Stand-in for the packed data-transport EncodedPayload (obfuscated name a2.l_2).
package a2

class l_2(@JvmField val a: X1.b_2, @JvmField val b: ByteArray)
