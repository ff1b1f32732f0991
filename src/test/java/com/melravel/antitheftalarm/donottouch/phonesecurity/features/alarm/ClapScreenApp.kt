/*
 * Test fixture that builds MainActivity, navigates to the clap screen in its init block, and gives
 * access to the nav controller, the shown fragment and the activity-scoped PreferencesViewModel. A
 * test creates one instance and may wait for tones with awaitTones. It then clicks views with
 * click, which runs the main looper after each click. idle sits in the companion so that tests can
 * import it on its own.
 */
package com.melravel.antitheftalarm.donottouch.phonesecurity.features.alarm

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.sounds.PreferencesViewModel
import app.sounds.RecordingsViewModel
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.base.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** MainActivity started and moved on to the clap screen, the feature screen that opens the tones and PIN screens. */
class ClapScreenApp {
    /**
     * Declared before init, and Kotlin runs initializers in order, so the activity exists when
     * init navigates.
     */
    val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    val nav: NavController get() = host.navController
    /**
     * The fragment the NavHostFragment currently shows; !! throws if there is none.
     */
    val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!
    /**
     * Comes from the activity's ViewModelStore, so every read returns the same instance while the
     * activity lives.
     */
    val prefs: PreferencesViewModel get() = ViewModelProvider(activity)[PreferencesViewModel::class.java]

    init {
        nav.navigate(R.id.nav_clap_detection)
        idle()
    }

    /** The splash screen loads the default tones on the IO dispatcher; waits for them. */
    fun awaitTones() {
        val sounds = ViewModelProvider(activity)[RecordingsViewModel::class.java]
        // Polls up to 100 rounds with 20 ms sleeps. If the tones never load it returns anyway, and
        // the caller's later checks fail.
        repeat(100) {
            idle()
            if (sounds.tones.value != null) return
            Thread.sleep(20)
        }
    }

    fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    companion object {
        fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }
}
