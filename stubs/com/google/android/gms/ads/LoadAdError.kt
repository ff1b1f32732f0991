// Stand-in for the Google Mobile Ads SDK's LoadAdError.
package com.google.android.gms.ads

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain) {

    companion object {
        /** What every request gets here: there is no ad server, so no fill. */
        fun noFill() = LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")
    }
}
