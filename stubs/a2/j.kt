// Stand-in for the packed data-transport TransportContext (obfuscated name a2.j): backend, extras, priority.
package a2

class j(@JvmField val a: String, @JvmField val b: ByteArray?, @JvmField val c: Any?)
