// Stand-in for the packed Hilt FragmentContextWrapper (obfuscated name m5.j); a = the inflater it hands out.
package m5

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater

class j(base: Context?) : ContextWrapper(base) {
    @JvmField
    var a: LayoutInflater? = null

    private var inflater: LayoutInflater? = null

    override fun getSystemService(name: String): Any? {
        if (name != Context.LAYOUT_INFLATER_SERVICE) return baseContext.getSystemService(name)
        return inflater ?: (a ?: LayoutInflater.from(baseContext)).cloneInContext(this).also { inflater = it }
    }
}
