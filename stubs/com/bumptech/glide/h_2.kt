// Stand-in for a packed Glide Registry (obfuscated name com.bumptech.glide.h_2).
package com.bumptech.glide

class h_2 {
    /** The image header parsers; callers lock it while they change u. */
    @JvmField
    val g = HeaderParsers()

    /** Every registration, in order: its kind followed by its arguments. */
    private val registrations = ArrayList<List<Any?>>()

    /** append a model loader factory */
    fun a(modelClass: Class<*>, dataClass: Class<*>, factory: Any) = add("loader", modelClass, dataClass, factory)

    /** append an encoder */
    fun b(dataClass: Class<*>, encoder: Any) = add("encoder", dataClass, encoder)

    /** append a resource encoder */
    fun c(resourceClass: Class<*>, encoder: Any) = add("resourceEncoder", resourceClass, encoder)

    /** append a decoder to a bucket */
    fun d(bucket: String, dataClass: Class<*>, resourceClass: Class<*>, decoder: Any) =
        add("decoder", bucket, dataClass, resourceClass, decoder)

    /** getImageHeaderParsers */
    fun e(): List<Any?> = synchronized(g) { ArrayList(g.u) }

    /** register a data rewinder factory */
    fun h(factory: Any) = add("rewinder", factory)

    /** register a transcoder */
    fun i(resourceClass: Class<*>, transcodeClass: Class<*>, transcoder: Any) =
        add("transcoder", resourceClass, transcodeClass, transcoder)

    private fun add(vararg entry: Any?) {
        synchronized(registrations) { registrations.add(entry.toList()) }
    }

    class HeaderParsers {
        @JvmField
        val u = ArrayList<Any?>()
    }
}
