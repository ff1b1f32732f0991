// Stand-in for the packed data-transport ClientMetrics (obfuscated name d2.a_2).
package d2

class a_2(
    @JvmField val window: g_2,
    @JvmField val logSources: List<Any?>,
    @JvmField val global: b_2,
    @JvmField val appNamespace: String?
)
