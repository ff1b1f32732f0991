// Stand-in for the class merged under b1.g_2 (data-transport metrics builder, Remote Config rollouts holder).
package b1

/**
 * The data-transport ClientMetrics builder (c window, u log sources, v global metrics, w
 * namespace) and Firebase Remote Config's rollouts subscription holder (u converter, v executor).
 */
class g_2 {
    @JvmField var c: Any? = null
    @JvmField var u: Any? = null
    @JvmField var v: Any? = null
    @JvmField var w: Any? = null
}
