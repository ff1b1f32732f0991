// Stand-in for a packed androidx.emoji2 MetadataRepoLoaderCallback (obfuscated name com.google.android.gms.internal.measurement.u1_2).
package com.google.android.gms.internal.measurement

abstract class u1_2 {
    /** The metadata could not be loaded. */
    abstract fun l(throwable: Throwable?)
}
