// Stand-in for Crashlytics' serialized keys state (readable name state.ConnectivityState).
package state

import keys.KeyMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

class ConnectivityState(@JvmField val session: Any, @JvmField val isInternal: Boolean) {
    @JvmField
    val pendingKeys: Any = AtomicMarkableReference(KeyMap(), false)

    @JvmField
    val queuedWrite: Any = AtomicReference<Any?>(null)
}
