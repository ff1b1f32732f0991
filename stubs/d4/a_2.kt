// Stand-in for the packed Firebase Installations token result (obfuscated name d4.a_2).
package d4

class a_2(@JvmField val a: String)
