// Stand-in for the packed Kotlin one-argument function type (obfuscated name Y4.a_2).
package Y4

typealias a_2 = (Any?) -> Unit
