// Stand-in for the Google Mobile Ads SDK's AdActivity (the activity full-screen ads show in).
package com.google.android.gms.ads

import android.app.Activity

class AdActivity : Activity()
