package app.tasks

import ads.AppOpenAdManager
import ads.InterstitialAdManager
import app.util.PreferencesWrapper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.melravel.antitheftalarm.donottouch.phonesecurity.admanager.data.AdModelSetting
import com.melravel.antitheftalarm.donottouch.phonesecurity.base.MainActivity
import events.ScreenEventType

/**
 * The end of a remote config fetch (kind 1): the fetched ad placements go to the screens and the
 * app-open ad manager starts; a failed fetch keeps the defaults.
 */
class TaskCompleteListener(
    private val kind: Int,
    private val viewModel: InterstitialAdManager,
    private val activity: MainActivity
) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        var setting: AdModelSetting? = null
        if (task.isSuccessful) {
            viewModel.isFetched = true
            setting = runCatching {
                Gson().fromJson(viewModel.remoteConfig.getString(AD_SETTING_KEY), AdModelSetting::class.java)
            }.getOrNull()
            setting?.let {
                viewModel.adModelsByScreen[ScreenEventType.HOME_SCREEN] = it.homeAdModel
                viewModel.adModelsByScreen[ScreenEventType.BACK_ANTI_POCKET_DETECTION] = it.pocketAdModel
                viewModel.adModelsByScreen[ScreenEventType.BACK_MOTION_DETECTION] = it.motionAdModel
                viewModel.adModelsByScreen[ScreenEventType.BACK_PASSWORD_DETECTION] = it.passwordAdModel
                viewModel.adModelsByScreen[ScreenEventType.BACK_CLAP_DETECTION] = it.clapAdModel
                viewModel.adModelsByScreen[ScreenEventType.BACK_WHISTLE_DETECTION] = it.whistleAdModel
            }
        } else {
            viewModel.onFetchFailed()
        }
        // One manager per process: only the first one receives the foreground events.
        if (activity.appOpenAdManager == null) {
            activity.appOpenAdManager = AppOpenAdManager(activity.application, setting?.openAppModel, PreferencesWrapper(activity))
        }
    }

    companion object {
        /** The remote config parameter holding the AdModelSetting JSON. */
        const val AD_SETTING_KEY = "ad_model_setting"
    }
}
