package com.melravel.antitheftalarm.donottouch.phonesecurity

import android.app.Application
import android.content.ComponentName
import androidx.startup.InitializationProvider
import com.google.firebase.FirebaseApp
import component.GeneratedComponentHolder
import componentmanager.LazyComponent
import di.AppComponent
import di.DaggerAppComponent
import app.startup.AppInitializer
import timber.log.Timber

class AntiTheft : Application(), GeneratedComponentHolder {


    override fun onCreate() {
        // Firebase's init provider does this on a device; a host that runs no providers needs it
        // here (a second call returns the app already made).
        FirebaseApp.initializeApp(this)
        // So does androidx.startup's provider, which attaches ProcessLifecycleOwner (the app-open
        // ad's foreground events); on a device this second run finds the component already made.
        InitializationProvider().attachInfo(this, packageManager.getProviderInfo(ComponentName(this, InitializationProvider::class.java), 0))
        // Injects fields and then calls super.onCreate, so injected members are ready before
        // AppInitializer and logging start.
        ensureInjected()
        AppInitializer.initialize(this)
        Timber.plant(Timber.DebugTree())
    }

    override fun generatedComponent(): Any {
        return componentManager.get()
    }

    /**
     * The component is built on the first get, not at construction.
     */
    val componentManager: LazyComponent =
        LazyComponent { DaggerAppComponent.builder().app(this).build() }
    var injected = false

    fun ensureInjected() {
        if (!injected) {
            injected = true
            (generatedComponent() as AppComponent).inject(this)
        }
        super.onCreate()
    }

}
