/*
 * Returns one of the MainActivity's view-model components, chosen by an integer selector and read
 * fresh on each call.
 */
package app.main

import com.melravel.antitheftalarm.donottouch.phonesecurity.base.MainActivity

/**
 * Supplies one of the activity's view-model components, picked by [selector].
 */
class MainActivityProvider(private val activity: MainActivity, private val selector: Int) : Function0<Any> {
    /**
     * Selectors 0 and 3 give the provider factory, 1 and 4 give the store, and 2 or any other
     * value gives the creation extras; selector 9, for example, gives the extras.
     */
    override fun invoke(): Any = when (selector) {
        0    -> activity.defaultViewModelProviderFactory
        1    -> activity.viewModelStore
        2    -> activity.defaultViewModelCreationExtras
        3    -> activity.defaultViewModelProviderFactory
        4    -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
