// Stand-in for the packed Glide entry class (c = Glide.with(view)).
package com.bumptech.glide

import android.view.View

class b_2 {
    companion object {
        @JvmStatic
        fun c(view: View): RequestManager = Glide.with(view)
    }
}
