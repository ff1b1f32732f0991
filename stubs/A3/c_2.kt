// Stand-in for the class merged under A3.c_2 (UMP form listener and provider, Glide wrappers).
package A3

/**
 * Kind 7 UMP consent-form loaded listener, kind 8 UMP provider, kinds 17 and 26 Glide
 * encoder/decoder wrappers. It holds what it is given.
 */
class c_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val kind: Int, @JvmField val flag: Boolean)
