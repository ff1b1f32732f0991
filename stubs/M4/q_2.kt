// Stand-in for the packed Firebase Remote Config rollouts-state converter (obfuscated name M4.q_2).
package M4

fun interface q_2 {
    fun g(configs: l4.e_2): Any?
}
