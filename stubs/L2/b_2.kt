// Stand-in for the packed GMS Continuation (obfuscated name L2.b_2).
package L2

interface b_2 {
    fun then(task: j): Any?
}
