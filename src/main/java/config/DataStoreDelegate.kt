/*
 * Property delegate that creates one DataStore<Preferences> per delegate object on first access,
 * using double-checked locking. The volatile instance is read once without locking. On a miss the
 * lock is taken and instance is checked again, so only the first caller builds it. h0.e_2.a then
 * receives the corruption handler, the migrations made for the application context, the scope, and
 * a DataStoreFileLambda that names the file from name.
 */
package config

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

import kotlinx.coroutines.CoroutineScope

class DataStoreDelegate(
    val name: String,
    val serializer: ReplaceFileCorruptionHandler<Preferences>?,
    val produceMigrations: (Context) -> List<*>,
    val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {

    @Volatile
    var instance: DataStore<Preferences>? = null
    val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        val existingInstance: DataStore<Preferences>? = instance
        if (existingInstance != null) {
            return existingInstance
        }

        val synchronizedBlock: Any = lock
        synchronized(synchronizedBlock) {
            if (instance == null) {
                val appContext: Context = thisRef.applicationContext
                val finalProduceMigrations: List<*> = produceMigrations.invoke(appContext)
                instance = h0.e_2.a(
                    serializer,
                    finalProduceMigrations,
                    scope,
                    DataStoreFileLambda(
                        appContext,
                        this
                    )
                )
            }
            val newInstance: DataStore<Preferences> = instance!!
            return newInstance
        }
    }
}
