// Stand-in for the class merged under D3.x_2: kinds 1 and 2 are UMP consent-form providers.
package D3

class x_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val kind: Int
)
