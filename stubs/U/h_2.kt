// Stand-in for the packed window-layout compat helper (t = lay the window out into the display cutout, API 28+).
package U

import android.view.WindowManager

object h_2 {
    @JvmStatic
    fun t(params: WindowManager.LayoutParams) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
