// Stand-in for the class merged under i1.d_2: kind 2 stores values into a Firebase Remote Config cache.
package i1

import java.util.concurrent.Callable

class d_2(private val kind: Int, private val cache: k4.b_2.Cache, private val values: Any?) : Callable<Any?> {
    override fun call(): Any? {
        cache.c = values
        return values
    }
}
