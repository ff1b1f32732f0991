// Stand-in for a packed merged class: Glide model-loader factories among others (obfuscated name e1.f_2).
package e1

class f_2(@JvmField val first: Any?, @JvmField val kind: Int) {
    constructor(kind: Int) : this(null, kind)
}
