// Stand-in for the packed GMS whenAll completion counter (obfuscated name L2.a_2): a holds the combined task in u.
package L2

class a_2(@JvmField val a: Combined) {
    class Combined(@JvmField val u: r_2)
}
