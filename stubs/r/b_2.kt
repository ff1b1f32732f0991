// Stand-in for the packed Gson EnumMap constructor (obfuscated name r.b_2).
package r

import java.lang.reflect.Type

class b_2(@JvmField val type: Type) : x4.m_2
