// Stand-in for the packed FirebaseRemoteConfigClientException (obfuscated name k4.c_2).
package k4

class c_2(message: String, cause: Throwable?) : Exception(message, cause)
