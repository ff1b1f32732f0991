// Stand-in for a packed PreferenceDataStoreFactory (obfuscated name h0.e_2).
package h0

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File
import kotlinx.coroutines.CoroutineScope

object e_2 {
    /** PreferenceDataStoreFactory.create */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(corruptionHandler: e0.a_2?, migrations: List<*>, scope: CoroutineScope, produceFile: () -> Any?): d_2 =
        PreferenceDataStoreFactory.create(corruptionHandler, migrations as List<DataMigration<Preferences>>, scope) {
            produceFile() as File
        }
}
