// Stand-in for the packed data-transport StorageMetrics (obfuscated name d2.f_2).
package d2

class f_2(@JvmField val currentCacheSize: Long, @JvmField val maxCacheSize: Long)
