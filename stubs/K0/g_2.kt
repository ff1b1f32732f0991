// Stand-in for a packed SavedStateRegistryOwner (obfuscated name K0.g_2).
package K0

import androidx.lifecycle.Lifecycle

interface g_2 {
    /** getLifecycle */
    fun f(): Lifecycle
}
