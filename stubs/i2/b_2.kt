// Stand-in for the packed data-transport SynchronizationGuard.CriticalSection (obfuscated name i2.b_2).
package i2

interface b_2 {
    fun a(): Any?
}
