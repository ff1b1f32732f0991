package results

import androidx.activity.result.ActivityResultCallback
import navigation.AlarmNavigator

/** Kind 9: the answer to the camera-permission request runs the callback stored before it. */
class LaunchResultHandler(private val kind: Int) : ActivityResultCallback<Any> {

    override fun onActivityResult(result: Any) {
        if (result == true) AlarmNavigator.onCameraGranted() else AlarmNavigator.onCameraDenied()
    }
}
