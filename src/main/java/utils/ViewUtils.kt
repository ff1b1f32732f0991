package utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** View and host helpers the screens share. */
object ViewUtils {

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.INVISIBLE
    }

    fun gone(view: View) {
        view.visibility = View.GONE
    }

    fun setTextColorRes(view: TextView, colorRes: Int) {
        view.setTextColor(ContextCompat.getColor(view.context, colorRes))
    }

    /** True while the fragment is added to a live host. */
    fun isAttached(fragment: Fragment): Boolean = fragment.isAdded && fragment.activity != null

    /** True when the active network reaches the internet. */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivity = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Hands the fragment's host activity to [onActivity], which shows the screen's full-screen ad. */
    fun showInterstitialAd(fragment: Fragment, onActivity: (Activity) -> Unit) {
        fragment.activity?.let(onActivity)
    }
}
