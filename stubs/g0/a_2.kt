// Stand-in for the packed Hilt context helper (obfuscated name g0.a_2): g finds the Application.
package g0

import android.app.Application
import android.content.Context
import dagger.hilt.android.internal.Contexts

class a_2 {
    companion object {
        @JvmStatic
        fun g(context: Context): Application = Contexts.getApplication(context)
    }
}
