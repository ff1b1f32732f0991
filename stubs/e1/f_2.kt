// Stand-in for the class merged under e1.f_2 (UMP provider, Glide model-loader factories).
package e1

/**
 * Kind 4 UMP provider, kinds 6 and 8 Glide model-loader factories. It holds what it is given.
 */
class f_2(@JvmField val a: Any?, @JvmField val kind: Int) {
    constructor(kind: Int) : this(null, kind)
}
