// Stand-in for the packed GMS Task (obfuscated name L2.j).
package L2

abstract class j {
    /** isSuccessful. */
    abstract fun i(): Boolean

    /** getResult. */
    abstract fun g(): Any?

    /** getException. */
    abstract fun f(): Exception?

    /** isComplete. */
    abstract fun h(): Boolean
}
