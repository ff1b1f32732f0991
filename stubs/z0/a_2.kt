// Stand-in for a packed helper holder used by Glide's registry factory (obfuscated name z0.a_2).
package z0

object a_2 {
    /** The error for a manifest Glide module, which this copy cannot register. */
    @JvmStatic
    fun e(modules: Iterator<*>): Throwable =
        IllegalStateException("Cannot register the Glide module ${modules.next()}")
}
