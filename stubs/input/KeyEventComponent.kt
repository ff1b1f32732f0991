// Stand-in for androidx.core's KeyEventDispatcher.Component (readable name input.KeyEventComponent).
package input

import android.view.KeyEvent

interface KeyEventComponent {
    fun dispatchKeyEventDefault(event: KeyEvent): Boolean
}
