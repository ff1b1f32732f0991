package app.splash.callbacks

import androidx.activity.OnBackPressedCallback

/** Back callback of the splash: while it is enabled, back does nothing there. */
class ConsentObserver(enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {}
}
