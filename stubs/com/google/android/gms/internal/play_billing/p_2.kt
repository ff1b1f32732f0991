// Stand-in for the packed Play Billing log helper (obfuscated name play_billing.p_2).
package com.google.android.gms.internal.play_billing

import android.util.Log

object p_2 {
    @JvmStatic
    fun d(tag: String, message: String) {
        Log.v(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun f(tag: String, message: String, error: Throwable) {
        Log.w(tag, message, error)
    }
}
