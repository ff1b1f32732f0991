package callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.password.PasswordProtectionScreen

/** Kind 8: the answer to the password screen's device-admin request; once granted, detection toggles. */
class ActivityResultHandler(
    private val screen: PasswordProtectionScreen,
    private val kind: Int,
) : ActivityResultCallback<Any> {

    override fun onActivityResult(result: Any) {
        if ((result as ActivityResult).resultCode == Activity.RESULT_OK) {
            screen.toggleWrongPasswordDetection()
        }
    }
}
