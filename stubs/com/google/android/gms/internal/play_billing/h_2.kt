// Stand-in for the packed empty immutable list of Play Billing (obfuscated name play_billing.h_2).
package com.google.android.gms.internal.play_billing

object h_2 {
    @JvmField
    val x: e_2 = e_2.u
}
