// Stand-in for the packed Play Billing log failure message (obfuscated name play_billing.y0_2).
package com.google.android.gms.internal.play_billing

data class y0_2(val reason: Int, val operation: Int, val responseCode: Int, val debugMessage: String)
