// Stand-in for the packed kotlinx.coroutines collector of a flag-guarded operator (obfuscated name v5.o_2).
package v5

import kotlin.jvm.internal.Ref

class o_2(@JvmField val flag: Ref.BooleanRef, @JvmField val downstream: c_2, @JvmField val block: d0.r_2) : c_2
