// Stand-in for a packed Kotlin suspend function type of two arguments (obfuscated name d0.q_2).
package d0

typealias q_2 = suspend (Any?, Any?) -> Any?
