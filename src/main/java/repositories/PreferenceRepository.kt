package repositories

import app.util.PreferencesWrapper

/** Typed reads of the preferences, the wrapper for the writes. */
class PreferenceRepository(val preferences: PreferencesWrapper) {

    fun getBoolean(key: String): Boolean = preferences.preferences.getBoolean(key, false)

    fun getLong(key: String): Long = preferences.preferences.getLong(key, 0L)

    fun getString(key: String, defValue: String): String =
        preferences.preferences.getString(key, defValue) ?: defValue
}
