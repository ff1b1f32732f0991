// Stand-in for a packed interface GlideRegistryFactory implements, with c() and b() (obfuscated name U.X_2).
package U

interface X_2 {
    fun c()

    fun b()
}
