// Stand-in for the packed UMP consent-form presenter (obfuscated name E2.h_2): no form can be built here.
package E2

class h_2 {
    fun b(success: A3.c_2, failure: r1.d_2) {
        failure.b(T_2(3, "No available form can be built.").a())
    }
}
