/*
 * Used as a Remote Config settings builder block, it sets the minimum fetch interval to 60 × 60 =
 * 3600 seconds, which is one hour.
 */
package ads

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder as RemoteConfigSettings

class FetchIntervalConfigurer : (RemoteConfigSettings) -> Unit {
    override fun invoke(builder: RemoteConfigSettings) {
        builder.minimumFetchIntervalInSeconds = 60L * 60
    }
}
