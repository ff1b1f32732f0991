// Stand-in for the packed Hilt GeneratedComponentManager interface (obfuscated name o5.b_2).
package o5

interface b_2 {
    fun b(): Any
}
