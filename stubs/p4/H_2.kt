// Stand-in for the packed kotlinx.coroutines catch action (obfuscated name p4.H_2).
package p4

interface H_2 {
    suspend fun invoke(collector: v5.c_2, cause: Throwable): Any?
}
