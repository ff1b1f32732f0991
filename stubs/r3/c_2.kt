// Stand-in for the packed UMP OnConsentInfoUpdateSuccessListener (obfuscated name r3.c_2).
package r3

interface c_2 {
    fun c()
}
