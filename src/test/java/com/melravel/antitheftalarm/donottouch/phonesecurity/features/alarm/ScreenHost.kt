package com.melravel.antitheftalarm.donottouch.phonesecurity.features.alarm

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.sounds.LoadDefaultSoundsLambda
import app.sounds.PreferencesViewModel
import app.sounds.RecordingsViewModel
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import component.GeneratedComponentHolder
import di.AppComponent
import di.ViewModelFactory
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Hosts the app's nav graph the way the main activity does (its view models come from the app's
 * component); a plain screen stands in for the feature screen that opens the tone list or the
 * PIN screen (the graph's start).
 */
class ScreenHost : AppCompatActivity() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactory((application as GeneratedComponentHolder).generatedComponent() as AppComponent)

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_AntiTheft)
        super.onCreate(savedInstanceState)
        setContentView(FragmentContainerView(this).apply { id = R.id.nav_host_fragment })
        val host = NavHostFragment()
        supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, host)
            .setPrimaryNavigationFragment(host).commitNow()
        val graph = host.navController.navInflater.inflate(R.xml.nav_graph)
        graph.addDestination(
            host.navController.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination()
                .apply { id = R.id.getStartedFragment; setClassName(OpenerScreen::class.java.name) }
        )
        host.navController.graph = graph
    }

    val nav: NavController get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    val screen: Fragment get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
    val prefs: PreferencesViewModel get() = ViewModelProvider(this)[PreferencesViewModel::class.java]

    /** Loads the default tones the way the splash screen does. */
    fun loadTones() {
        val sounds = ViewModelProvider(this)[RecordingsViewModel::class.java]
        runBlocking { LoadDefaultSoundsLambda(sounds, null).invoke(this) }
        idle()
    }

    fun open(destination: Int) {
        nav.navigate(destination)
        idle()
    }

    fun click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    class OpenerScreen : Fragment()

    companion object {
        fun start(): ScreenHost = Robolectric.buildActivity(ScreenHost::class.java).setup().get()

        fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }
}
