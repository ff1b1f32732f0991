// Stand-in for the packed class merged under u1_2 (an emoji2 MetadataRepoLoaderCallback; c = OnBackPressedDispatcher.addCallback).
package com.google.android.gms.internal.measurement

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner

abstract class u1_2 {
    /** The metadata could not be loaded. */
    abstract fun l(throwable: Throwable?)

    /** The metadata is loaded. */
    abstract fun q(metadataRepo: emoji.ToneItemBinding)

    companion object {
        /** Adds a back callback for [owner]'s lifecycle that hands itself to [onBackPressed]. */
        @JvmStatic
        fun c(
            dispatcher: OnBackPressedDispatcher,
            owner: LifecycleOwner,
            onBackPressed: (Any) -> Unit
        ): OnBackPressedCallback = dispatcher.addCallback(owner) { onBackPressed(this) }
    }
}
