package com.melravel.antitheftalarm.donottouch.phonesecurity.features.splash

import android.view.View
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.ScreensTestSupport.idle
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.ScreensTestSupport.launch
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.ScreensTestSupport.nav
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.ScreensTestSupport.offline
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.ScreensTestSupport.online
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.ScreensTestSupport.prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {

    /** First run shows get started; the tap stores it, shows loading, and the wait ends at home. */
    @Test
    fun getStartedThenCountdownOpensHome() {
        offline()
        val activity = launch().get()
        val button = activity.findViewById<View>(R.id.get_started_button)
        assertEquals(R.id.getStartedFragment, nav(activity).currentDestination?.id)
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.progress_loading).visibility)

        button.performClick()
        assertTrue(prefs.getBoolean("get_started", false))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.progress_loading).visibility)
        assertEquals(View.INVISIBLE, button.visibility)

        idle(2)
        assertEquals(R.id.getStartedFragment, nav(activity).currentDestination?.id)
        idle(2)
        assertEquals(R.id.resultsScreen, nav(activity).currentDestination?.id)
    }

    /** Online and unpaid: consent (stand-in: no form) is stored, the ad has no fill, the premium screen follows. */
    @Test
    fun onlineConsentThenPremiumScreen() {
        online()
        prefs.edit().putBoolean("get_started", true).commit()
        val activity = launch().get()
        Thread.sleep(300) // the consent request runs on the stand-in's worker thread
        idle(1)
        assertTrue(prefs.getBoolean("consent_form", false))
        idle(12)
        assertEquals(R.id.adsScreen, nav(activity).currentDestination?.id)
    }

    /** A pause stops the wait; resume starts it over from its full length. */
    @Test
    fun pauseStopsTheWaitAndResumeRestartsIt() {
        offline()
        prefs.edit().putBoolean("get_started", true).commit()
        val controller = launch()
        idle(2)
        controller.pause()
        idle(5)
        assertEquals(R.id.getStartedFragment, nav(controller.get()).currentDestination?.id)
        controller.resume()
        idle(2)
        assertEquals(R.id.getStartedFragment, nav(controller.get()).currentDestination?.id)
        idle(2)
        assertEquals(R.id.resultsScreen, nav(controller.get()).currentDestination?.id)
    }

    /** Back does nothing on the splash. */
    @Test
    fun backIsBlockedOnSplash() {
        offline()
        val activity = launch().get()
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
    }
}
