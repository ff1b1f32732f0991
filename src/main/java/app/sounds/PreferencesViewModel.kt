/*
 * Wraps a PreferenceRepository so screens can read and write preference keys through a view model.
 * Companion functions hold the read logic, and the instance readers forward to them. Writes go
 * straight to SharedPreferences editors or to the repository's setBoolean.
 */
package app.sounds

import repositories.PreferenceRepository
import androidx.lifecycle.ViewModel

class PreferencesViewModel(val repository: PreferenceRepository) : ViewModel() {

    var wasPaused = false

    companion object {
        /**
         * A key that is missing reads as false.
         */
        @JvmStatic
        fun getBoolean(viewModel: PreferencesViewModel, key: String): Boolean =
            viewModel.repository.preferences.sharedPreferences.getBoolean(key, false)

        @JvmStatic
        fun getLong(viewModel: PreferencesViewModel, key: String): Long =
            viewModel.repository.getLong(key)

        @JvmStatic
        fun getPinCode(viewModel: PreferencesViewModel): String =
            viewModel.getString("pin_code", "")
    }

    fun getBoolean(key: String): Boolean = getBoolean(this, key)

    fun getLong(key: String): Long = getLong(this, key)

    fun getPinCode(): String = getPinCode(this)

    /**
     * getInt and putInt take the default or value first and the key second, the reverse of the
     * other methods here.
     */
    fun getInt(defValue: Int, key: String): Int =
        repository.preferences.sharedPreferences.getInt(key, defValue)

    fun getString(key: String, defValue: String): String =
        repository.getString(key, defValue)

    fun putBoolean(key: String, value: Boolean) =
        repository.preferences.setBoolean(key, value)

    fun putInt(value: Int, key: String) =
        repository.preferences.sharedPreferences.edit().putInt(key, value).apply()

    /**
     * apply() updates memory at once and saves to disk in the background without reporting
     * failure.
     */
    fun putLong(key: String, value: Long) =
        repository.preferences.sharedPreferences.edit().putLong(key, value).apply()

    fun putString(key: String, value: String) =
        repository.preferences.sharedPreferences.edit().putString(key, value).apply()

}
