// Stand-in for the packed Play Billing client-info log message (obfuscated name play_billing.I0_2).
package com.google.android.gms.internal.play_billing

class I0_2
