// Stand-in for the packed class merged under u1_2 (an emoji2 MetadataRepoLoaderCallback).
package com.google.android.gms.internal.measurement

abstract class u1_2 {
    /** The metadata could not be loaded. */
    abstract fun l(throwable: Throwable?)

    /** The metadata is loaded. */
    abstract fun q(metadataRepo: emoji.ToneItemBinding)
}
