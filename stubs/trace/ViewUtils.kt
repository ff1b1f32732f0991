// Stand-in for androidx.startup's tracing helper (readable name trace.ViewUtils).
package trace

import androidx.tracing.Trace

object ViewUtils {
    @JvmStatic
    fun isEnabled(): Boolean = Trace.isEnabled()

    @JvmStatic
    fun beginSection(sectionName: String) = Trace.beginSection(sectionName)
}
