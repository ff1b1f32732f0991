// Stand-in for a packed GMS Tasks Task (obfuscated name L2.j).
package L2

abstract class j {
    /** getException */
    abstract fun f(): Exception?

    /** getResult */
    abstract fun g(): Any?

    /** isComplete */
    abstract fun h(): Boolean
}
