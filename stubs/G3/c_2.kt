// Stand-in for the packed Firebase Remote Config RolloutsStateSubscriber (obfuscated name G3.c_2).
package G3

fun interface c_2 {
    fun a(state: Any?)
}
