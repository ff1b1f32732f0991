// Stand-in for the packed FirebaseRemoteConfigException (obfuscated name k4.d_2).
package k4

open class d_2(message: String) : Exception(message)
