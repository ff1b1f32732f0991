/*
 * On a failed screen unlock, reads two stored flags. It starts the alarm service, and also the
 * photo service when the second flag is set. With the first flag off, neither starts. Both
 * services start through PermissionChecker.startService, each with an action it switches on.
 */
package com.melravel.antitheftalarm.donottouch.phonesecurity.service.reciver

import android.app.admin.DeviceAdminReceiver
import android.content.Context
import android.content.Intent
import app.permission.PermissionChecker
import app.util.PreferencesWrapper
import com.melravel.antitheftalarm.donottouch.phonesecurity.service.AntiTheftService
import com.melravel.antitheftalarm.donottouch.phonesecurity.service.IntruderService
import repositories.PreferenceRepository

/** The app's device admin: a failed unlock raises the alarm and, when asked, takes the intruder's photo. */
class MyDeviceAdminReceiver : DeviceAdminReceiver() {

    @Deprecated("Called by the 3-argument form on API 26+")
    override fun onPasswordFailed(context: Context, intent: Intent) {
        val prefs = PreferenceRepository(PreferencesWrapper(context))
        // Both flags read false when never stored, so detection stays off until a true value is
        // written.
        if (!prefs.getBoolean("is_wrong_password_detection")) return
        PermissionChecker.startService(
            context, Intent(context, AntiTheftService::class.java).setAction(AntiTheftService.ACTION_PASSWORD_FAILED)
        )
        if (prefs.getBoolean("is_wrong_password_intruder")) {
            PermissionChecker.startService(
                context, Intent(context, IntruderService::class.java).setAction(IntruderService.ACTION_TAKE_PHOTO)
            )
        }
    }
}
