/*
 * Suspend extension that asks the fragment's host activity, when there is one, to handle a back
 * press.
 */
package app.store

import com.melravel.antitheftalarm.donottouch.phonesecurity.billing.SubscriptionFragment
import kotlinx.coroutines.CoroutineScope

object BackPressedCallback {
    suspend fun CoroutineScope.backPressedCoroutine(fragment: SubscriptionFragment) {
        fragment.hostActivity()?.onBackPressed()
    }
}
