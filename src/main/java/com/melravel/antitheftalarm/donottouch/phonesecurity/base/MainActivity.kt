package com.melravel.antitheftalarm.donottouch.phonesecurity.base

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.melravel.antitheftalarm.donottouch.phonesecurity.ads.AdViewModel
import com.melravel.antitheftalarm.donottouch.phonesecurity.ads.AppOpenAdManager
import app.store.BillingViewModel
import com.melravel.antitheftalarm.donottouch.phonesecurity.databinding.ActivityMainBinding
import com.melravel.antitheftalarm.donottouch.phonesecurity.utils.Analytics
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : AppCompatActivity() {

    private val billingViewModel by viewModels<BillingViewModel>()
    private val adViewModel by viewModels<AdViewModel>()

    val binding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }
    private lateinit var networkCallback: NetworkCallbackAdapter
    private var connectivityManager: ConnectivityManager? = null
    var appOpenAd: AppOpenAdManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        billingViewModel.initializeBilling(this)

        networkCallback = NetworkCallbackAdapter(this)
        // Transport types are alternatives: a network matches on Wi-Fi or cellular, as long as it
        // has internet capability.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        connectivityManager =
            getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        connectivityManager?.let {
            // The request stays active until the callback is unregistered in onDestroy.
            it.requestNetwork(
                networkRequest!!,
                networkCallback
            )
        }
    }

    override fun onDestroy() {
        // Close the billing connection held by the billing manager
        val billingManager = billingViewModel.billingManager
        if (billingManager.billingClient != null) {
            Analytics.logMessage("billing_response terminated billing connection")
            billingManager.billingClient?.endConnection()
            // Nulling after ending means a second pass through onDestroy skips the block instead
            // of ending again.
            billingManager.billingClient = null
        }

        // Reading an unset lateinit throws, so unregister only if onCreate got as far as creating
        // the callback.
        if (this@MainActivity::networkCallback.isInitialized) {
            if (connectivityManager != null) connectivityManager!!.unregisterNetworkCallback(
                networkCallback
            )
        }

        // Drops this activity from the ad manager and resets its flags so the destroyed activity
        // is not retained.
        appOpenAd?.let {
            Analytics.tag("OpenAppAd")
            Analytics.logLogMessage("App open ad reset")
            it.appOpenAd = null
            it.currentActivity = null
            it.isLoadingAd = false
            it.isShowingAd = false
            it.loadTime = 0L
        }
        super.onDestroy()
    }

    companion object {
        const val defaultIndex = 0
    }
}
