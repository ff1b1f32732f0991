// Stand-in for androidx.startup's Initializer (readable name app.startup.Component).
package app.startup

import android.content.Context

interface Component {
    fun create(context: Context): Any

    fun dependencies(): List<Class<out Component>>
}
