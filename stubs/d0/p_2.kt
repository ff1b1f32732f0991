// Stand-in for a packed Kotlin suspend function type of one argument (obfuscated name d0.p_2).
package d0

typealias p_2 = suspend (Any?) -> Any?
