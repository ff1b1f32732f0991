// Stand-in for androidx.lifecycle ReportFragment's injector (obfuscated name androidx.lifecycle.I_2).
package androidx.lifecycle

import android.app.Activity

object I_2 {
    @JvmStatic
    fun b(activity: Activity) = ReportFragment.injectIfNeededIn(activity)
}
