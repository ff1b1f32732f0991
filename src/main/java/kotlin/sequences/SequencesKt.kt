@file:JvmName("SequencesKt")
@file:JvmMultifileClass

package kotlin.sequences

import sources.TextSource
import java.io.IOException

fun q(sequence: Sequence<String>, value: String): Boolean {
    return sequence.contains(value)
}

fun r(source: TextSource): Sequence<Any> {
    // The sequence ends at the first null the source yields.
    return generateSequence(source)
}

fun s(seed: kotlin.text.b_2?, nextFunction: (kotlin.text.b_2) -> kotlin.text.b_2?): Sequence<kotlin.text.b_2> {
    // A null seed gives an empty sequence. Generation stops when nextFunction returns null.
    return generateSequence(seed, nextFunction)
}

@Throws(IOException::class)
fun t(sequence: Sequence<*>): String {
    // Lines are joined with no trailing newline.
    return sequence.joinToString("\n")
}
