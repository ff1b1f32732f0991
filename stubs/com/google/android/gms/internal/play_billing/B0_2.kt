// Stand-in for the packed Play Billing log event message (obfuscated name play_billing.B0_2).
package com.google.android.gms.internal.play_billing

data class B0_2(val operation: Int)
