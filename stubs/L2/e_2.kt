// Stand-in for the packed GMS OnCompleteListener (obfuscated name L2.e_2).
package L2

interface e_2 {
    fun onComplete(task: j)
}
