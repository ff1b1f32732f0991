// Stand-in for the packed kotlinx.coroutines AbortFlowException (obfuscated name w5.a_2); c is its owner.
package w5

import java.util.concurrent.CancellationException

class a_2(@JvmField val c: Any?) : CancellationException("Flow was aborted, no more elements needed")
