@file:JvmName("CollectionsKt")
@file:JvmMultifileClass

package kotlin.collections

import comparison.ElementComparator
import elements.ElementMapper
import elements.ElementPredicate

fun A(list: List<Long>): LongArray {
    return list.toLongArray()
}

fun <T> B(set: LinkedHashSet<T>): MutableSet<T> {
    return set.toMutableSet()
}

fun <T> C(collection: Collection<T>): Set<T> {
    return collection.toSet()
}

/**
 * The result is only as long as the shorter input, and each pair holds the list element first.
 */
fun <T, R> D(other: Iterable<R>, list: List<T>): List<Pair<T, R>> {
    return list.zip(other)
}

fun <T> c(collection: MutableCollection<in T>, elements: Iterable<T>) {
    collection.addAll(elements)
}

fun <T> d(collection: MutableCollection<in T>, elements: Sequence<T>) {
    collection.addAll(elements)
}

/**
 * The list must already be sorted in ascending natural order. A missing element returns
 * -(insertion point) - 1; for example, a missing element that belongs at index 2 gives -3.
 */
fun e(list: List<ElementComparator?>, element: ElementComparator): Int {
    return list.binarySearch(element)
}

fun f(iterable: Iterable<*>): Int {
    // Returns the real size for a Collection and 10 for any other Iterable.
    return iterable.collectionSizeOrDefault(10)
}

fun <T> g(n: Int, list: List<T>): List<T> {
    // A negative n throws IllegalArgumentException. An n past the end gives an empty list.
    return list.drop(n)
}

fun <T : Any> h(list: List<T?>): List<T> {
    return list.filterNotNull()
}

/**
 * Returns null for an empty set.
 */
fun <T> i(set: Set<T>): T? {
    return set.firstOrNull()
}

/**
 * Keeps the order of list and drops duplicates.
 */
fun <T> j(list: List<T>, other: List<T>): Set<T> {
    return list.intersect(other)
}

fun <T> k(list: List<T>, builder: StringBuilder, separator: String): Appendable {
    return list.joinTo(builder, separator)
}

/**
 * Each set bit of [defaultsMask] makes the matching parameter of joinToString
 * (separator, prefix, postfix, limit, truncated, transform) take its default value.
 */
fun <T> l(
    iterable: Iterable<T>,
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: ((T) -> CharSequence)?,
    defaultsMask: Int
): String {
    // For example, mask 7 gives ", " between elements with no prefix or postfix.
    return iterable.joinToString(
        separator = if ((defaultsMask and 1) != 0) ", " else separator.toString(),
        prefix = if ((defaultsMask and 2) != 0) "" else prefix.toString(),
        postfix = if ((defaultsMask and 4) != 0) "" else postfix.toString(),
        limit = if ((defaultsMask and 8) != 0) -1 else 0,
        transform = if ((defaultsMask and 32) != 0) null else transform
    )
}

/**
 * Returns null when the list is empty.
 */
fun <T : Comparable<T>> m(list: List<T>): T? {
    return list.maxOrNull()
}

fun <T : Comparable<T>> n(list: ArrayList<T>): T? {
    return list.minOrNull()
}

fun o(collection: Collection<Any?>, element: ElementMapper): List<Any?> {
    return collection.plus(element)
}

fun p(list: ArrayList<Any?>, predicate: ElementPredicate) {
    list.removeAll(predicate)
}

fun q(collection: MutableCollection<Any?>, predicate: ElementPredicate) {
    collection.removeAll(predicate)
}

fun <T> r(list: ArrayList<T>): T {
    // Throws NoSuchElementException on an empty list.
    return list.removeFirst()
}

fun <T> s(list: ArrayList<T>) {
    // Does nothing on an empty list.
    list.removeLastOrNull()
}

fun <T> t(set: java.util.AbstractSet<T>, predicate: (T) -> Boolean) {
    set.retainAll(predicate)
}

fun <T> u(collection: Collection<T>): T {
    // Throws if the collection is empty or holds more than one element.
    return collection.single()
}

fun <T> v(list: List<T>, comparator: Comparator<in T>): List<T> {
    return list.sortedWith(comparator)
}

fun <T> w(n: Int, list: List<T>): List<T> {
    // A negative n throws IllegalArgumentException.
    return list.take(n)
}

fun x(list: List<Boolean>): BooleanArray {
    return list.toBooleanArray()
}

fun y(list: List<Float>): FloatArray {
    return list.toFloatArray()
}

fun z(list: List<Int>): IntArray {
    return list.toIntArray()
}
