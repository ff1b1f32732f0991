// Stand-in for the class merged under m4.a_2: kind 1 publishes a rollouts state to a subscriber.
package m4

class a_2(private val subscriber: G3.c_2, private val state: Any?, private val kind: Int) : Runnable {
    override fun run() = subscriber.a(state)
}
