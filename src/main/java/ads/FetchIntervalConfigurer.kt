package ads

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder as RemoteConfigSettings

class FetchIntervalConfigurer : (RemoteConfigSettings) -> Unit {
    override fun invoke(p1: RemoteConfigSettings) {
        // 60 * 60 = 3600 seconds, so remote values are fetched at most once an hour.
        p1.minimumFetchIntervalInSeconds = 60L * 60
    }
}
