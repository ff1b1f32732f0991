// Stand-in for the packed metrics record that DispatchHolder kind 13 fills (obfuscated name i3.u_2).
package i3

class u_2(@JvmField val kind: Int) {
    @JvmField var a = 0f
    @JvmField var b = 0f
    @JvmField var c = 0f
    @JvmField var d = 0f
    @JvmField var e = 0f
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
}
