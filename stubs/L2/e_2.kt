// Stand-in for a packed GMS Tasks OnCompleteListener (obfuscated name L2.e_2).
package L2

interface e_2 {
    fun onComplete(task: j)
}
