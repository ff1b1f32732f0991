/*
 * Routes connectivity callbacks by id: for id 0 the main activity's ad view model refreshes remote
 * config when a network appears, id 1 posts a true or false value on availability and loss, and id
 * 2 passes receiver.f() to receiver.c() whenever the network is lost or its capabilities change.
 * Events with no branch for the current id go to the base NetworkCallback.
 */
package app.main

import I2.Q0_2
import V1.n_2
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.work.Logger
import ads.FetchIntervalConfigurer
import app.tasks.TaskCompleteListener
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.melravel.antitheftalarm.donottouch.phonesecurity.base.MainActivity

/**
 * Network callback whose behaviour depends on [id]: 0 refreshes the remote config,
 * 1 posts connectivity changes to the UI thread, 2 updates a network state tracker.
 */
class NetworkCallbackAdapter(private val receiver: Any, private val id: Int) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        when (id) {
            0 -> {
                super.onAvailable(network)
                val activity = receiver as MainActivity
                val viewModel = activity.adViewModel
                val remoteConfig = viewModel.remoteConfig
                // Fetches only until the view model reports a completed fetch; the completion
                // listener receives the view model and the activity, and an exception while
                // configuring or starting the fetch is reported through onFetchFailed and does not
                // escape the callback.
                if (!viewModel.isFetched) {
                    try {
                        val settings = remoteConfigSettings(FetchIntervalConfigurer())
                        remoteConfig.setConfigSettingsAsync(settings)
                        remoteConfig.fetchAndActivate().addOnCompleteListener(TaskCompleteListener(1, viewModel, activity))
                    } catch (e: Exception) {
                        viewModel.onFetchFailed()
                        e.printStackTrace()
                    }
                }
            }
            1 -> {
                // The same object kind is posted in onLost, with true here and false there.
                n_2.f().post(Q0_2(1, this, true))
            }
            else -> {
                super.onAvailable(network)
            }
        }
    }

    override fun onLost(network: Network) {
        when (id) {
            1 -> {
                n_2.f().post(Q0_2(1, this, false))
            }
            2 -> {
                Logger.get().debug(b1.e_2.i, "Network connection lost")
                val tracker = receiver as b1.e_2
                // This is the same call as in onCapabilitiesChanged, so a loss and a capability
                // change are handled identically.
                tracker.c(tracker.f())
            }
            else -> {
                super.onLost(network)
            }
        }
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        when (id) {
            2 -> {
                Logger.get().debug(b1.e_2.i, "Network capabilities changed: $capabilities")
                val tracker = receiver as b1.e_2
                tracker.c(tracker.f())
            }
            else -> {
                super.onCapabilitiesChanged(network, capabilities)
            }
        }
    }
}
