// Stand-in for a packed Glide merged class: GlideExperiments (u = the experiments map), StreamEncoder, resource loader factory (obfuscated name r1.c_2).
package r1

class c_2(@JvmField val u: Any, @JvmField val kind: Int)
