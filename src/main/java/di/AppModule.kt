/*
 * Dagger providers for the application component. The component holds one PreferencesWrapper and
 * one BillingManager, while each injection gets a new repository. The creators go into a
 * class-keyed map that ViewModelFactory looks up. Each map entry returns Any, so its value type
 * matches AppComponent.viewModels().
 */
package di

import ads.InterstitialAdManager
import app.store.BillingManager
import app.store.BillingViewModel
import app.sounds.PreferencesViewModel
import app.sounds.RecordingsViewModel
import app.util.PreferencesWrapper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melravel.antitheftalarm.donottouch.phonesecurity.AntiTheft
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import repositories.PreferenceRepository
import repositories.SoundRepository
import javax.inject.Singleton

@Module
object AppModule {

    @Provides
    @Singleton
    fun preferences(app: AntiTheft) = PreferencesWrapper(app)

    /**
     * Unscoped, so each request builds a new repository, but all of them share the singleton
     * wrapper.
     */
    @Provides
    fun preferenceRepository(preferences: PreferencesWrapper) = PreferenceRepository(preferences)

    @Provides
    fun soundRepository(app: AntiTheft) = SoundRepository(app)

    @Provides
    @IntoMap
    @ClassKey(PreferencesViewModel::class)
    fun preferencesViewModel(repository: PreferenceRepository): Any = PreferencesViewModel(repository)

    @Provides
    @IntoMap
    @ClassKey(RecordingsViewModel::class)
    fun recordingsViewModel(repository: SoundRepository): Any = RecordingsViewModel(repository)

    @Provides
    @Singleton
    fun billingManager(preferences: PreferencesWrapper) = BillingManager(preferences)

    @Provides
    @IntoMap
    @ClassKey(BillingViewModel::class)
    fun billingViewModel(billingManager: BillingManager): Any = BillingViewModel(billingManager)

    /**
     * Built anew on each lookup, with Firebase Remote Config's default instance.
     */
    @Provides
    @IntoMap
    @ClassKey(InterstitialAdManager::class)
    fun interstitialAdManager(): Any = InterstitialAdManager(FirebaseRemoteConfig.getInstance())
}
