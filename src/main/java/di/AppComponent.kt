package di

import app.dordario.ToneApplyEntryPoint
import com.melravel.antitheftalarm.donottouch.phonesecurity.AntiTheft
import dagger.BindsInstance
import dagger.Component
import javax.inject.Provider
import javax.inject.Singleton

/** The application's component: the stores, the billing manager and the view models' creators. */
@Singleton
@Component(modules = [AppModule::class])
interface AppComponent : ToneApplyEntryPoint {
    fun inject(app: AntiTheft)

    /** A creator per view model class that takes constructor arguments. */
    fun viewModels(): Map<Class<*>, @JvmSuppressWildcards Provider<Any>>

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun app(app: AntiTheft): Builder

        fun build(): AppComponent
    }
}
