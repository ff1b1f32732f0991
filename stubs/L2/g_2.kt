// Stand-in for the packed GMS OnSuccessListener (obfuscated name L2.g_2).
package L2

interface g_2 {
    fun onSuccess(result: Any?)
}
