// Stand-in for the packed kotlinx.coroutines Flow (obfuscated name v5.b_2): f is collect.
package v5

interface b_2 {
    suspend fun f(collector: c_2)
}
