// Stand-in for the packed Firebase Remote Config ConfigContainer (obfuscated name l4.e_2): c is its fetch time.
package l4

class e_2(@JvmField val c: java.util.Date)
