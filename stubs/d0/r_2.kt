// Stand-in for a packed Kotlin suspend function type of two arguments (obfuscated name d0.r_2).
package d0

typealias r_2 = suspend (Any?, Any?) -> Any?
