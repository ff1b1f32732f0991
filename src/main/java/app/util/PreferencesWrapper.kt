package app.util

import android.content.Context
import android.content.SharedPreferences

/** The app's one preferences file; every screen, the service and billing read and write it. */
class PreferencesWrapper(context: Context) {

    val preferences: SharedPreferences =
        context.getSharedPreferences("anti_theft_preferences", Context.MODE_PRIVATE)

    val sharedPreferences: SharedPreferences get() = preferences

    fun setBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
