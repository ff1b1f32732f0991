/*
 * Activity that inflates its view binding, starts billing and asks the system for an internet
 * network over Wi-Fi or cellular in onCreate. onDestroy undoes these steps in turn: it ends and
 * clears the billing client, unregisters the network callback and resets the app-open ad manager.
 * View models with constructor arguments come from a factory built on the application's component,
 * so the application must be an AntiTheft.
 */
package com.melravel.antitheftalarm.donottouch.phonesecurity.base

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import ads.InterstitialAdManager
import ads.AppOpenAdManager
import app.main.NetworkCallbackAdapter
import app.store.BillingViewModel
import com.melravel.antitheftalarm.donottouch.phonesecurity.databinding.ActivityMainBinding
import app.analytics.AnalyticsHolder as Analytics
import com.melravel.antitheftalarm.donottouch.phonesecurity.AntiTheft
import di.AppComponent
import di.ViewModelFactory

class MainActivity : AppCompatActivity() {

    private val billingViewModel by viewModels<BillingViewModel>()
    val adViewModel by viewModels<InterstitialAdManager>()

    val binding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }
    /**
     * lateinit because it is built in onCreate; onDestroy checks isInitialized so that it does not
     * throw if the callback was never assigned.
     */
    private lateinit var networkCallback: NetworkCallbackAdapter
    private var connectivityManager: ConnectivityManager? = null
    /**
     * Public and assigned from outside this class; while it stays null, onDestroy has no ad state
     * to reset.
     */
    var appOpenAdManager: AppOpenAdManager? = null

    /** The view models that take constructor arguments come from the application's component. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory by lazy {
        ViewModelFactory((application as AntiTheft).generatedComponent() as AppComponent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        billingViewModel.initializeBilling(this)

        networkCallback = NetworkCallbackAdapter(this, 0)
        // Transport types in one request are alternatives, so any network with internet capability
        // on Wi-Fi or cellular matches.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        connectivityManager =
            getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        connectivityManager?.let {
            // The callback stays registered after this call until onDestroy unregisters it.
            it.requestNetwork(
                networkRequest!!,
                networkCallback
            )
        }
    }

    override fun onDestroy() {
        // Close the billing connection held by the billing manager
        val billingManager = billingViewModel.billingManager
        // The client is set to null after endConnection, so a second pass through onDestroy skips
        // this block instead of ending the connection again.
        if (billingManager.billingClient != null) {
            Analytics.log("billing_response terminated billing connection")
            billingManager.billingClient?.endConnection()
            billingManager.billingClient = null
        }

        if (this@MainActivity::networkCallback.isInitialized) {
            if (connectivityManager != null) connectivityManager!!.unregisterNetworkCallback(
                networkCallback
            )
        }

        // Clearing currentActivity drops the manager's reference to this activity, and zeroing
        // loadTime removes the time of the last ad load.
        appOpenAdManager?.let {
            Analytics.tag("OpenAppAd")
            Analytics.log("App open ad reset")
            it.appOpenAd = null
            it.currentActivity = null
            it.isLoading = false
            it.isShowing = false
            it.loadTime = 0L
        }
        super.onDestroy()
    }

    companion object {
        const val defaultIndex = 0
    }
}
