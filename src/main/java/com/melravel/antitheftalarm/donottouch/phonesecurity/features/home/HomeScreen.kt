/*
 * Hosts the home screen: a set of feature cards and two icons whose clicks all go to
 * HomeItemClickListener, each with its own index. Navigation goes through navigateToDestination,
 * which shows an interstitial first when a HOME_SCREEN ad is loaded and the user is not premium.
 * checkAudioPermission gates a destination on RECORD_AUDIO and opens a rationale dialog when the
 * permission is missing. onCreate registers the shared microphone permission launcher in
 * AlarmNavigator. onViewCreated wires listeners, starts the ad load and handles notification
 * permission, while onResume updates the premium icon and may request an in-app review once a
 * pause has been recorded.
 */
package com.melravel.antitheftalarm.donottouch.phonesecurity.features.home

import app.main.BaseFragment
import app.ui.binding.HomeScreenBinding
import home.ui.callbacks.HomeItemClickListener
import home.ui.callbacks.MicPermissionRequest
import home.ui.callbacks.HomeActivityCallback
import home.ui.callbacks.BackPressHandler
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.PermissionChecker
import androidx.activity.addCallback
import androidx.viewbinding.ViewBindings
import com.google.android.play.core.review.ReviewManagerFactory
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import events.ScreenEventType
import timber.log.Timber
import app.util.ToastUtil
import navigation.AlarmNavigator
import utils.ViewUtils

class HomeScreen : BaseFragment<HomeScreenBinding>(R.layout.fragment_home_screen) {

    var backPressedOnce = false

    override fun onPause() {
        // Set before super.onPause so that a later onResume knows the screen has been paused at
        // least once. Within this class it is only ever set to true.
        preferencesViewModel.wasPaused = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Premium users have the icon removed from the layout. Only non-premium users are
        // considered for the review prompt.
        if (permissionViewModel.isPremium()) {
            binding?.let { binding ->
                ViewUtils.gone(binding.premiumIcon)
            }
        } else {
            binding?.let { binding ->
                ViewUtils.show(binding.premiumIcon)
            }

            // In-app review; the stored flag makes it run at most once
            if (!preferencesViewModel.repository.preferences.sharedPreferences.getBoolean("in_app_review", false) &&
                preferencesViewModel.wasPaused
            ) {
                // The flag is stored before the request, so the prompt is attempted at most once,
                // even if the flow below returns early or throws.
                preferencesViewModel.putBoolean("in_app_review", true)
                try {
                    val activity = activity
                    if (activity != null) {
                        // Without a context the method returns here, after the flag has already
                        // been stored.
                        val context = context ?: return
                        Timber.tag("in_app_review").d("in app review success")
                        // Uses the application context when one is available, so the review
                        // manager does not hold this fragment's context.
                        val app = context.applicationContext ?: context
                        val reviewManager = ReviewManagerFactory.create(app)
                        // requestReviewFlow completes asynchronously. launchReviewFlow runs only
                        // for a successful task and uses the activity captured above.
                        reviewManager.requestReviewFlow()
                            .addOnCompleteListener { task ->
                                if (task.isSuccessful) {
                                    reviewManager.launchReviewFlow(activity, task.result)
                                }
                            }
                    }
                } catch (e: Exception) {
                    // Exceptions thrown while setting up the request are printed and ignored, so
                    // onResume still completes.
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { binding ->
            activity?.onBackPressedDispatcher?.let {
                // Back presses go to a BackPressHandler with index 1, tied to viewLifecycleOwner.
                // Index 0 of the same class handles the notification permission result further
                // down.
                it.addCallback(viewLifecycleOwner, onBackPressed = BackPressHandler(this, 1))
            }

            // All nine listeners share one class and differ only by index: 2 and 3 for the two
            // icons, 4 to 8 and then 0 and 1 for the seven cards.
            binding.premiumIcon.setOnClickListener(HomeItemClickListener(this, 2))

            binding.settingsIcon.setOnClickListener(HomeItemClickListener(this, 3))

            binding.antiPocketCard.setOnClickListener(HomeItemClickListener(this, 4))
            binding.motionCard.setOnClickListener(HomeItemClickListener(this, 5))

            binding.passwordCard.setOnClickListener(HomeItemClickListener(this, 6))
            binding.clapCard.setOnClickListener(HomeItemClickListener(this, 7))

            binding.whistleCard.setOnClickListener(HomeItemClickListener(this, 8))
            binding.unplugCard.setOnClickListener(HomeItemClickListener(this, 0))
            binding.batteryCard.setOnClickListener(HomeItemClickListener(this, 1))
        }

        // navigateToDestination later checks loadedAds under this same HOME_SCREEN key.
        context?.let { ctx ->
            adViewModel.loadAd(ctx, ScreenEventType.HOME_SCREEN, permissionViewModel.isPremium())
        }

        // Notification permission request; below Android 13 it counts as granted
        val onResult = BackPressHandler(this, 0)

        // From API 33 the permission is requested at runtime. An existing grant calls onResult
        // with true directly; otherwise the launcher passes on the user's answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Registering here is permitted because onViewCreated runs before the fragment reaches
            // STARTED. The launcher is registered anew each time the view is created.
            val launcher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                onResult.invoke(it)
            }
            when {
                PermissionChecker.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED -> {
                    onResult.invoke(true)
                }

                // Both this branch and the else branch launch the same request, so showing the
                // rationale does not change the outcome here.
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                    launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }

                else -> {
                    launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            onResult.invoke(true)
        }
    }

    /**
     * Uses the same single-pass do-while as the clap screen: each break leaves id at the missing
     * view's ID. For example, a layout without whistle_card exits with id = R.id.whistle_card.
     * Titles, descriptions and images must exist, but only the root, the seven cards and the two
     * icons are kept.
     */
    override fun createBinding(view: View): HomeScreenBinding {
        // Each required child view is looked up in turn; the first missing one is reported by its ID.
        var id = R.id.anti_pocket_card
        missingId@ do {
            val antiPocketCard = ViewBindings.findChildViewById<View>(view, id) ?: break@missingId
            id = R.id.anti_pocket_desc
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missingId
            id = R.id.anti_pocket_title
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missingId
            id = R.id.battery_card
            val batteryCard = ViewBindings.findChildViewById<View>(view, id) ?: break@missingId
            id = R.id.battery_desc
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missingId
            id = R.id.battery_title
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missingId
            id = R.id.clap_desc
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missingId
            id = R.id.clap_title
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missingId
            id = R.id.clap_card
            val clapCard = ViewBindings.findChildViewById<View>(view, id) ?: break@missingId
            id = R.id.img_anti_pocket
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break@missingId
            id = R.id.img_battery
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break@missingId
            id = R.id.img_clap
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break@missingId
            id = R.id.img_motion
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break@missingId
            id = R.id.img_password
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break@missingId
            id = R.id.img_unplug
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break@missingId
            id = R.id.img_whistle
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break@missingId
            id = R.id.motion_card
            val motionCard = ViewBindings.findChildViewById<View>(view, id) ?: break@missingId
            id = R.id.motion_desc
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missingId
            id = R.id.motion_title
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missingId
            id = R.id.password_card
            val passwordCard = ViewBindings.findChildViewById<View>(view, id) ?: break@missingId
            id = R.id.password_desc
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missingId
            id = R.id.password_title
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missingId
            id = R.id.premium_icon
            val premiumIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break@missingId
            id = R.id.settings_icon
            val settingsIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break@missingId
            id = R.id.home_title
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missingId
            id = R.id.unplug_card
            val unplugCard = ViewBindings.findChildViewById<View>(view, id) ?: break@missingId
            id = R.id.unplug_desc
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missingId
            id = R.id.unplug_title
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missingId
            id = R.id.whistle_desc
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missingId
            id = R.id.whistle_title
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missingId
            id = R.id.whistle_card
            val whistleCard = ViewBindings.findChildViewById<View>(view, id) ?: break@missingId
            return HomeScreenBinding(
                view as ConstraintLayout,
                antiPocketCard, batteryCard, clapCard, motionCard, passwordCard,
                premiumIcon, settingsIcon, unplugCard, whistleCard
            )
        } while (false)
        // id names the first lookup that failed, and throwing here stops binding creation.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * page is passed unchanged, either to HomeActivityCallback for showInterstitialAd or to
     * ToastUtil.navigate with the nav controller. A premium user always takes the direct path,
     * even when an ad is loaded.
     */
    fun navigateToDestination(page: Int) {
        if (adViewModel.loadedAds[ScreenEventType.HOME_SCREEN] != null && !permissionViewModel.isPremium()) {
            ViewUtils.showInterstitialAd(this, HomeActivityCallback(this, page))
        } else {
            ToastUtil.navigate(AlarmNavigator.findNavController(this), page)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the launcher exists before STARTED. Each new HomeScreen
        // replaces the shared launcher; its result runs the stored granted or denied callback.
        AlarmNavigator.micPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) AlarmNavigator.onMicGranted() else AlarmNavigator.onMicDenied()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Applies this screen's bar colours before the base class creates the view; the clap
        // screen passes different colours and false.
        setBarColors(R.color.text_color, R.color.text_color, true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /** Navigates when RECORD_AUDIO is granted, otherwise shows the rationale dialog. */
    fun checkAudioPermission(destination: Int) {
        // requireContext throws when the fragment is detached, so this method must only be called
        // while attached. PermissionChecker also reports app-op denial, and any result other than
        // PERMISSION_GRANTED leads to the dialog.
        val granted = PermissionChecker.checkSelfPermission(
            requireContext(), Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
        if (granted) {
            navigateToDestination(destination)
        } else {
            // The dialog receives a MicPermissionRequest that carries this fragment, the
            // destination and 0.
            showConfirmDialog(
                getString(R.string.title),
                getString(R.string.rational_msg),
                MicPermissionRequest(this, destination, 0)
            )
        }
    }
}
