// Stand-in for the packed data-transport SQLiteEventStore.Function (obfuscated name h2.f_2).
package h2

interface f_2 {
    fun apply(input: Any?): Any?
}
