// Stand-in for a packed SavedStateRegistry.SavedStateProvider (obfuscated name K0.e_2).
package K0

import android.os.Bundle

interface e_2 {
    /** saveState */
    fun a(): Bundle
}
