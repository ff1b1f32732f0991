/*
 * Runs the get-started screen. If get_started is unset, only the get-started group is shown;
 * otherwise the loading group is shown and startConsentOrTimer runs. That method takes one of
 * three paths. Without ads (no network, or a recorded purchase) it starts a short
 * SplashCountDownTimer. With ads and consent_form already true, it loads an ad and starts a longer
 * timer. Otherwise it sends a single consent information request whose result goes to a
 * SplashScreenCallback. navigateNext moves on from getStartedFragment, and onPause, onResume and
 * onDestroy cancel or restart the timer.
 */
package com.melravel.antitheftalarm.donottouch.phonesecurity.features.splash

import E2.U_2
import E2.X_2
import E2.z_2
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.viewModelScope
import app.main.BaseFragment
import events.ScreenEventType
import app.sounds.LoadDefaultSoundsLambda
import app.splash.callbacks.ConsentObserver
import app.splash.callbacks.SplashClickListener
import app.splash.callbacks.SplashCountDownTimer
import app.splash.callbacks.SplashScreenCallback
import app.store.TaskCallbackHandler
import app.ui.binding.ButtonGroupBinding
import utils.ViewUtils
import androidx.viewbinding.ViewBindings
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashScreen : BaseFragment<ButtonGroupBinding>(R.layout.get_started) {


    /**
     * This holds the timer from the latest startConsentOrTimer run so that onPause and onDestroy
     * can cancel it. It stays null while only the consent request path has run.
     */
    var countDownTimer: CountDownTimer? = null


    /**
     * return@run exits only the run block, so a failed lookup reaches the throw with id set to the
     * missing child. The title, description, guideline, image and progress indicator are checked
     * but not kept.
     */
    override fun createBinding(view: View): ButtonGroupBinding {
        // Every required child is looked up in order; the first missing one is reported by its ID
        var id = R.id.splash_app_title
        run {
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@run
            id = R.id.splash_description
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@run
            id = R.id.get_started_button
            val getStartedButton = ViewBindings.findChildViewById<AppCompatButton>(view, id) ?: return@run
            id = R.id.get_started_group
            val getStartedGroup = ViewBindings.findChildViewById<Group>(view, id) ?: return@run
            id = R.id.guideline
            if (ViewBindings.findChildViewById<Guideline>(view, id) == null) return@run
            id = R.id.splash_image
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@run
            id = R.id.loading_group
            val loadingGroup = ViewBindings.findChildViewById<Group>(view, id) ?: return@run
            id = R.id.privacy_text
            val privacyText = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.progress_loading
            if (ViewBindings.findChildViewById<LinearProgressIndicator>(view, id) == null) return@run
            // Arguments are positional, and both Group arguments share a type. Swapping
            // getStartedGroup and loadingGroup would compile but invert the visibility toggles in
            // updateLoadingState.
            return ButtonGroupBinding(view as ConstraintLayout, getStartedButton, getStartedGroup, loadingGroup, privacyText)
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    /**
     * This starts false, so the first onResume does nothing; the first start comes from
     * onViewCreated through updateLoadingState.
     */
    var wasPaused = false

    /**
     * The countdown is cancelled here. wasPaused makes onResume start the flow again instead of leaving
     * the splash stuck.
     */
    override fun onPause() {
        wasPaused = true
        countDownTimer?.cancel()
        super.onPause()
    }

    override fun onResume() {
        // onResume restarts only after onPause has run and get_started is true. The cancelled countdown starts
        // over from its full length.
        if (wasPaused) {
            // The flag is cleared first, so a second onResume without another onPause does not
            // restart the flow.
            wasPaused = false
            if (preferencesViewModel.getBoolean("get_started")) {
                startConsentOrTimer()
            }
        }
        super.onResume()
    }


    override fun onViewCreated(view: View) {
        // Start the view model's work in its scope on the IO dispatcher
        recordingsViewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = LoadDefaultSoundsLambda(recordingsViewModel, null)
        )

        // The callback is tied to viewLifecycleOwner, so the dispatcher drops it when this view's
        // lifecycle is destroyed; ConsentObserver is built with true.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, ConsentObserver(true))

        binding?.run {
            // The two listeners differ only by the index, 0 for the privacy text and 1 for the
            // get-started button.
            privacyText.setOnClickListener(SplashClickListener(this@SplashScreen, 0))
            getStartedButton.setOnClickListener(SplashClickListener(this@SplashScreen, 1))
        }
        // This picks which group is visible and, when get_started is already set, starts the
        // consent or timer flow at once.
        updateLoadingState()
    }




    /**
     * Guards the consent request so it is sent at most once per fragment instance, even when
     * startConsentOrTimer runs again after onPause and onResume.
     */
    var consentGatherStarted = false
    /**
     * Example: online with no purchase and consent_form false. The first call sends the consent
     * request and starts no timer. A later call, such as one from onResume, does nothing, because
     * consentGatherStarted is already true.
     */
    fun startConsentOrTimer() {

        // Does nothing when context is null.
        if (context != null) {
            if (shouldShowAds()) {



                // consent_form is read straight from the shared preferences with a default of
                // false. When it is true, the consent request is skipped and an ad is requested
                // with the premium flag.
                if (preferencesViewModel.repository.preferences.sharedPreferences
                        .getBoolean("consent_form", false)
                ) {
                    context?.let { context ->
                        adViewModel.loadAd(
                            context,
                            ScreenEventType.SPLASH_SCREEN,
                            permissionViewModel.isPremium()
                        )
                    }
                    // 12_000 is passed here against 3_000 on the no-ads path, and the return keeps
                    // the consent block from also running.
                    countDownTimer = SplashCountDownTimer(this, 12_000).start()
                    return
                }

                // The flag is set before the activity check and the request. If activity is null,
                // later calls still send nothing.
                if (!consentGatherStarted) {
                    consentGatherStarted = true

                    activity?.let { activity ->
                        val consentGather = SplashScreenCallback(this@SplashScreen, 0)
                        // Request a consent information update; any error goes straight to the callback
                        try {
                            // The same parameters are stored on consentInformation and passed to
                            // the task that is executed below.
                            val consentRequestParameters = W1.a_2(11)
                            val consentInformation =
                                (E2.b_2.b(activity).z as E2.N_2).zza_3() as U_2
                            // Both the success and failure listeners are built around
                            // consentGather, and the success listener also holds the activity and
                            // consentInformation.
                            val successListener = TaskCallbackHandler(
                                activity, consentInformation,
                                consentGather,
                                6
                            )
                            val failureListener = D3.a_2(consentGather, 16)
                            synchronized(consentInformation.d) {
                                consentInformation.f = true
                            }
                            consentInformation.h = consentRequestParameters
                            val consentManager = consentInformation.b
                            (consentManager.v as z_2).execute(
                                X_2(
                                    consentManager,
                                    activity,
                                    consentRequestParameters,
                                    successListener,
                                    failureListener,
                                    0
                                )
                            )
                        } catch (e: Exception) {
                            consentGather.invoke(true)
                        }
                    }
                }


            } else {
                // On the no-ads path there is no consent step and no ad load, only the 3_000
                // timer.
                countDownTimer = SplashCountDownTimer(this, 3_000).start()
            }
        }
    }


    /**
     * Exactly one of the two groups is shown. For example, get_started false shows the button
     * group and starts no timer or consent request.
     */
    fun updateLoadingState() {
        binding?.run {
            val getStarted = preferencesViewModel.getBoolean("get_started")
            if (getStarted) {
                startConsentOrTimer()
                ViewUtils.hide(getStartedGroup)
                ViewUtils.show(loadingGroup)
            } else {
                ViewUtils.show(getStartedGroup)
                ViewUtils.hide(loadingGroup)
            }
        }
    }


    /**
     * Ads apply only with a context, an available network and billing_purchase_user not true; for
     * example, online with a recorded purchase returns false.
     */
    fun shouldShowAds(): Boolean {
        val context = this.context
        val adEnabled = context != null && ViewUtils.isNetworkAvailable(context)
        val purchase = permissionViewModel.billingManager.prefsHelper.sharedPreferences
            .getBoolean("billing_purchase_user", false)
        return  adEnabled && !purchase
    }




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Bar colors are set before BaseFragment builds the view.
        setBarColors(R.color.token_success, R.color.token_success, true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    /**
     * The timer is cancelled so that it cannot fire after destruction, and the splash ad slot is
     * cleared only if it holds something.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        if (adViewModel.loadedAds[ScreenEventType.SPLASH_SCREEN] != null) {
            adViewModel.loadedAds[ScreenEventType.SPLASH_SCREEN] = null
        }
        super.onDestroy()
    }



    companion object {
        /**
         * This navigates only while the current destination is getStartedFragment, so a repeated
         * call after leaving does nothing. shouldShowAds is evaluated again here, so the target
         * depends on network and purchase state at call time. openedFromSplash is set before
         * moving to adsScreen.
         */
        fun navigateNext(screen: SplashScreen) {
            screen.run {
                if (context != null) {
                    if (NavHostFragment.findNavController(screen).currentDestination?.id == R.id.getStartedFragment) {

                        if (shouldShowAds()) {
                            permissionViewModel.openedFromSplash = true
                            NavHostFragment.findNavController(screen).navigate(R.id.adsScreen, null)
                        } else {
                            NavHostFragment.findNavController(screen).navigate(R.id.resultsScreen, null)
                        }
                    }
                }
            }
        }
    }


}
