// Stand-in for a packed Material time-picker class whose posted task refreshes its view (obfuscated name e_2).
package com.google.android.material.timepicker

import android.view.View

class e_2(private val view: View) {
    fun m() = view.invalidate()
}
