// Stand-in for the packed Play Billing log entry message (obfuscated name play_billing.M0_2) and its builder.
package com.google.android.gms.internal.play_billing

class M0_2 {
    var info: I0_2? = null
    var event: B0_2? = null
    var result: y0_2? = null

    class Builder {
        /** The entry being built. */
        @JvmField
        var u: Any? = M0_2()

        /** Copy-on-write step: this builder owns its entry, so nothing to copy. */
        fun c() {}

        fun a(): Any? = u
    }

    companion object {
        @JvmStatic
        fun p() = Builder()

        @JvmStatic
        fun m(entry: M0_2, info: I0_2?) {
            entry.info = info
        }

        @JvmStatic
        fun o(entry: M0_2, event: B0_2) {
            entry.event = event
        }

        @JvmStatic
        fun n(entry: M0_2, result: y0_2) {
            entry.result = result
        }
    }
}
