// Stand-in for a packed SafeIterableMap iterator with additions (obfuscated name o.d_2).
package o

class d_2(map: f_2) : Iterator<Any?> by ArrayList<Any?>(map.entries).iterator()
