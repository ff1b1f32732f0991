// Stand-in for the packed Okio ByteString (obfuscated name C5.c_2).
package C5

class c_2(@JvmField val data: ByteArray)
