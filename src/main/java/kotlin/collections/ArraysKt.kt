@file:JvmName("ArraysKt")
@file:JvmMultifileClass

package kotlin.collections

import sorting.ComparatorHolder

/**
 * endIndex is exclusive. For example, j(2, 1, 4, src, dst) copies src[1], src[2] and src[3] into
 * dst[2], dst[3] and dst[4]. Out-of-range bounds throw IndexOutOfBoundsException.
 */
fun j(destinationOffset: Int, startIndex: Int, endIndex: Int, source: IntArray, destination: IntArray) {
    source.copyInto(
        destination,
        destinationOffset,
        startIndex,
        endIndex
    )
}

fun k(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(
        destination,
        destinationOffset,
        startIndex,
        endIndex
    )
}

fun <T> l(source: Array<T>, destinationOffset: Int, destination: Array<T>, startIndex: Int, endIndex: Int) {
    source.copyInto(
        destination,
        destinationOffset,
        startIndex,
        endIndex
    )
}

fun m(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(
        destination,
        destinationOffset,
        startIndex,
        endIndex
    )
}

/**
 * Writes from destination index 0.
 */
fun n(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, startIndex = startIndex, endIndex = endIndex)
}

/**
 * Copies source[0] up to endIndex, exclusive, into the start of destination.
 */
fun o(source: IntArray, destination: IntArray, endIndex: Int) {
    source.copyInto(destination, endIndex = endIndex)
}

fun <T> p(source: Array<T>, destination: Array<T>, endIndex: Int) {
    source.copyInto(destination, endIndex = endIndex)
}

fun q(array: IntArray) {
    // Every slot becomes -1.
    array.fill(-1)
}

fun <T> r(array: Array<out T>, builder: StringBuilder, transform: (T) -> CharSequence) {
    // Uses the default ", " separator, so two elements give "<a, b>".
    array.joinTo(builder, prefix = "<", postfix = ">", transform = transform)
}

fun s(bytes: ByteArray): String {
    // For example, bytes 1 and 2 give "[1, 2]".
    return bytes.joinToString(", ", "[", "]")
}

fun t(array: Array<out Any?>, comparator: ComparatorHolder): List<Any?> {
    // Returns a new list and leaves the array unchanged. The sort is stable.
    return array.sortedWith(comparator)
}
