/*
 * Runs one of twenty-four tasks on its target, chosen by an integer selector, after casting the
 * target to the type that task needs; a selector paired with the wrong target fails with
 * ClassCastException. Most tasks are one call. The longer ones recreate an activity, using a
 * reflective relaunch below API 28, flush marked pending keys to a key store, step a PIN screen or
 * alarm service through entry and comparison, load emoji font metadata for a waiting callback, and
 * settle a side sheet.
 */
package app.ui

import actions.DelayedAction
import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Handler
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.graphics.TypefaceCompat
import androidx.core.graphics.TypefaceCompatUtil
import androidx.lifecycle.H_2
import androidx.lifecycle.Lifecycle
import app.dispatch.HomeFragment
import app.splash.callbacks.SplashScreenCallback
import app.store.BillingManager
import app.tasks.FontMetadataLoader
import app.ui.binding.PinCodeBinding
import backpress.BackPressCallbacks
import backpress.BackPressHelper
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.billing.SubscriptionFragment
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.home.HomeScreen
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.pincode.PinCodeScreen
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.splash.SplashScreen
import com.melravel.antitheftalarm.donottouch.phonesecurity.service.AntiTheftService
import compat.ColorUtils
import dropdown.DropdownHolder
import dropdown.DropdownState
import emoji.ToneItemBinding
import events.ScreenEventType
import executor.SearchTaskRunner
import jobs.DispatchTask
import keys.KeyMap
import keys.KeyStore
import navigation.AlarmNavigator
import recreate.RecreateTask
import search.SearchTaskHolder
import session.SessionStore
import sheet.SheetHolder
import state.ConnectivityState
import utils.ViewUtils
import java.io.ByteArrayInputStream
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs one of several posted tasks on [target], picked by [selector].
 */
class DispatchRunnable(private val target: Any, private val selector: Int) : Runnable {
    override fun run() {
        when (selector) {
            // A finishing activity is not recreated. On API 28 and above recreate() is called
            // directly; older releases first try the reflective path through RecreateHelper.
            0    -> {
                val activity = target as Activity
                if (activity.isFinishing) return
                if (Build.VERSION.SDK_INT >= 28) {
                    activity.recreate()
                    return
                }
                // On API 26 and 27 the relaunch goes through relaunchMethod on the activity
                // thread. Other releases below 28 call recreate() inside the same callback setup.
                val isApi26Or27 = Build.VERSION.SDK_INT in 26..27
                val relaunchMethod = RecreateHelper.relaunchMethod
                // Every failed step falls back to a plain recreate() after the loop.
                while (true) {
                    // The loop is only a block that can be left with break. Every path through its
                    // body ends in break or return, so it runs at most once, and each break lands
                    // on the plain recreate() after the loop.
                    if (isApi26Or27 && relaunchMethod == null) break
                    if (RecreateHelper.stopActivityMethod == null && RecreateHelper.stopActivityOldMethod == null) break
                    // The token and the activity thread are read by reflection. A null value or
                    // any exception leaves the loop before any callbacks are registered.
                    val token = try {
                        RecreateHelper.tokenField.get(activity) ?: break
                    } catch (e: Throwable) {
                        break
                    }
                    val activityThread = try {
                        RecreateHelper.mainThreadField.get(activity) ?: break
                    } catch (e: Throwable) {
                        break
                    }
                    val application: Application
                    val callbacks: RecreateLifecycleCallbacks
                    // The callbacks are registered, and RecreateTask 6 is posted with them, before
                    // the relaunch is started.
                    try {
                        application = activity.application
                        callbacks = RecreateLifecycleCallbacks(activity)
                        application.registerActivityLifecycleCallbacks(callbacks)
                    } catch (e: Throwable) {
                        break
                    }
                    val mainHandler: Handler
                    val useRelaunchMethod: Boolean
                    try {
                        mainHandler = RecreateHelper.mainHandler
                        mainHandler.post(RecreateTask(6, callbacks, token))
                        useRelaunchMethod = isApi26Or27
                    } catch (e: Throwable) {
                        break
                    }
                    val relaunched = try {
                        if (useRelaunchMethod) {
                            // The relaunch passes the token, with nulls, zero and false for the
                            // other eight arguments. It counts as successful if it does not throw.
                            relaunchMethod!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                        } else {
                            activity.recreate()
                        }
                        true
                    } catch (e: Throwable) {
                        false
                    }
                    // On success RecreateTask 7 is posted with the application and the callbacks,
                    // and the method returns without calling recreate() again.
                    if (relaunched) {
                        try {
                            mainHandler.post(RecreateTask(7, application, callbacks))
                            return
                        } catch (e: Throwable) {
                            break
                        }
                    } else {
                        // On failure the same RecreateTask 7 is still posted, and any error from
                        // posting it is ignored. Control then falls through to the plain
                        // recreate(), so a recreate() that threw inside the loop is tried once
                        // more.
                        try {
                            mainHandler.post(RecreateTask(7, application, callbacks))
                        } catch (e: Throwable) {
                        }
                        break
                    }
                }
                activity.recreate()
            }
            1    -> (target as BillingManager).establishConnection()
            2    -> (target as SubscriptionFragment).updateUi()
            // Clears the queued write. Then, under the state's lock, it snapshots the pending keys
            // only when their mark is set.
            3    -> {
                val state = target as ConnectivityState
                (state.queuedWrite as AtomicReference<Any?>).set(null)
                val map = synchronized(state) {
                    val pendingKeys = state.pendingKeys as AtomicMarkableReference<KeyMap>
                    if (pendingKeys.isMarked) {
                        val keyMap = pendingKeys.reference
                        // The copy is made while holding the key map's own lock, and it is wrapped
                        // as unmodifiable, so the writer gets a fixed view of the data.
                        val snapshot = synchronized(keyMap) {
                            Collections.unmodifiableMap(HashMap(keyMap.data))
                        }
                        // The mark is cleared but the same map is kept. A second run before
                        // anything sets the mark again finds it unset and writes nothing, so each
                        // marked batch is written once, outside the state lock.
                        pendingKeys.set(pendingKeys.reference, false)
                        snapshot
                    } else {
                        null
                    }
                }
                if (map != null) {
                    val session = state.session as SessionStore
                    (session.keyStore as KeyStore).writeKeys(session.sessionId as String, map, state.isInternal)
                }
            }
            4    -> (target as HomeScreen).backPressedOnce = false
            5    -> (target as CarouselLayoutManager).requestLayout()
            // Handles a full PIN entry. With a PIN already set it asks for the old PIN, then the
            // new PIN, then a confirmation; without one it asks for the new PIN and then a
            // confirmation.
            6    -> {
                val screen = target as PinCodeScreen
                screen.updatePinDots()
                val hasPin = screen.isPinSet
                val enteredPinBuffer = screen.enteredPin
                if (hasPin) {
                    val currentStoredPin = screen.preferencesViewModel.getPinCode()
                    // Example: with stored PIN 1234, entering 1234 marks the old PIN as verified
                    // and switches the texts to the new-PIN prompts. Entering 1111 shows an error
                    // and clears the buffer, so the old PIN is asked for again.
                    if (!screen.oldPinVerified) {
                        if (enteredPinBuffer.toString() == currentStoredPin) {
                            screen.oldPinVerified = true; screen.enteredPin.clear(); screen.updatePinDots()
                            screen.binding?.titleText?.setText(screen.getString(R.string.enter_new_pin))
                            screen.binding?.subtitleText?.setText(screen.getString(R.string.enter_new_pin_desc))
                        } else {
                            screen.showPinError("Incorrect old PIN")
                            screen.enteredPin.clear(); screen.updatePinDots()
                        }
                    } else {
                        // The first new entry is kept in pendingPin, and the buffer is cleared
                        // before the confirm prompt, so the confirmation is typed from empty.
                        if (!screen.isConfirming) {
                            screen.pendingPin = enteredPinBuffer.toString()
                            screen.enteredPin.clear(); screen.updatePinDots()
                            screen.showConfirmPrompt()
                        } else {
                            // Example: with pendingPin 5678, confirming with 5678 saves pin_code
                            // and navigates up. Confirming with 5679 shows an error; isConfirming
                            // is not reset here, so the next entry is compared with 5678 again.
                            if (enteredPinBuffer.toString() == screen.pendingPin) {
                                screen.preferencesViewModel.putString("pin_code", screen.pendingPin)
                                Toast.makeText(screen.requireContext(), "PIN changed successfully!", Toast.LENGTH_SHORT).show()
                                AlarmNavigator.findNavController(screen).navigateUp()
                            } else {
                                screen.showPinError("New PINs do not match!")
                            }
                            screen.enteredPin.clear(); screen.updatePinDots()
                        }
                    }
                } else {
                    // With no stored PIN the same enter-then-confirm steps run. A match also
                    // writes is_pin_code as true, which the change flow above does not write.
                    if (!screen.isConfirming) {
                        screen.pendingPin = enteredPinBuffer.toString()
                        screen.enteredPin.clear(); screen.updatePinDots()
                        screen.showConfirmPrompt()
                    } else {
                        if (enteredPinBuffer.toString() == screen.pendingPin) {
                            Toast.makeText(screen.requireContext(), "PIN set successfully!", Toast.LENGTH_SHORT).show()
                            screen.preferencesViewModel.putBoolean("is_pin_code", true)
                            screen.preferencesViewModel.putString("pin_code", screen.pendingPin)
                            AlarmNavigator.findNavController(screen).navigateUp()
                        } else {
                            screen.showPinError("Pins do not match!")
                        }
                        screen.enteredPin.clear(); screen.updatePinDots()
                    }
                }
            }
            7    -> ViewUtils.hide((target as PinCodeBinding).tvPinError)
            // Does nothing if the splash screen was paused. Otherwise it shows the splash
            // interstitial when one is loaded and the user is not premium, and calls navigateNext
            // in every other case.
            8    -> {
                val screen = target as SplashScreen
                if (!screen.wasPaused) {
                    if (screen.adViewModel.loadedAds[ScreenEventType.SPLASH_SCREEN] != null
                        && !screen.permissionViewModel.isPremium()
                    ) {
                        ViewUtils.showInterstitialAd(screen, SplashScreenCallback(screen, 1))
                    } else {
                        SplashScreen.navigateNext(screen)
                    }
                }
            }
            9    -> {
                val view = target as View
                ColorUtils.getSystemService(view.context, InputMethodManager::class.java).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
            // If u is zero, this sets v and sends ON_PAUSE to y. Then, if c is zero and v is set,
            // whether by this run or earlier, it sends ON_STOP and sets w. ON_STOP is therefore
            // never sent before v has been set.
            10   -> {
                val owner = target as H_2
                val resumedCount = owner.u; val registry = owner.y
                if (resumedCount == 0) { owner.v = true; registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE) }
                if (owner.c == 0 && owner.v) { registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP); owner.w = true }
            }
            11   -> {
                val callbacks = target as BackPressCallbacks
                val pending = callbacks.pendingRunnable
                if (pending != null) { pending.run(); callbacks.pendingRunnable = null }
            }
            12   -> BackPressHelper.dispatch(target as BackPressHelper)
            13   -> (target as com.google.android.material.timepicker.e_2).m()
            // Refreshes the indicators, then compares the entered digits with the stored pin_code.
            // A match stops the alarm effects and removes the overlay.
            14   -> {
                val service = target as AntiTheftService
                service.updateIndicators(false)
                val storedPin = service.preferencesRepository.getString("pin_code", "")
                if (service.pinBuilder.toString() == storedPin) { service.stopAlarmEffects(); service.removeOverlay() }
                // The buffer is cleared whether or not the PIN matched, so each attempt starts
                // empty. The indicators are then refreshed again.
                service.pinBuilder.clear()
                service.updateIndicators(false)
            }
            15   -> {
                val holder = target as SearchTaskHolder
                val task = DispatchTask(holder, 15)
                (holder.runner as SearchTaskRunner).execute(task)
            }
            16   -> (target as ByteArrayInputStream).close()
            17   -> (target as DelayedAction).perform()
            // Both success and failure reach the callback under loader.lock, and both are followed
            // by cleanUp().
            18   -> {
                val loader = target as FontMetadataLoader
                // If no callback is set, the task returns before fetching anything and does not
                // call cleanUp().
                synchronized(loader.lock) { if (loader.callback == null) return }
                try {
                    val fonts = loader.retrieveFontInfo()
                    // Result code 2 only enters and leaves the lock with an empty block. The next
                    // check then rejects it like any other non-zero code, and the outer catch
                    // passes that exception to the callback's l method.
                    if (fonts.resultCode == 2) synchronized(loader.lock) {}
                    if (fonts.resultCode != 0) throw RuntimeException("fetchFonts result is not OK. (" + fonts.resultCode + ")")
                    val metadataRepo: ToneItemBinding = try {
                        // Two nested trace sections wrap building the typeface and creating the
                        // ToneItemBinding. Each section is ended in a finally block, so every
                        // begin is matched by an end even when a step throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = TypefaceCompat.createFromFontInfo(loader.context, null, arrayOf(fonts), 0)
                        val mappedByteBuffer = TypefaceCompatUtil.mmap(loader.context, null, fonts.uri)
                        // A null typeface or a failed memory map of the font file aborts with
                        // "Unable to open file." This error is reported through the same catch.
                        if (mappedByteBuffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            ToneItemBinding(typeface, D1_2.n(mappedByteBuffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under the lock, so a callback that was cleared
                    // while the font loaded receives nothing.
                    synchronized(loader.lock) { loader.callback?.q(metadataRepo) }
                    loader.cleanUp()
                } catch (e: Throwable) {
                    synchronized(loader.lock) { loader.callback?.l(e) }
                    loader.cleanUp()
                }
            }
            19   -> {
                // settlingPosted is cleared first so that another settle can be posted. While the
                // drag helper still reports settling, settleTo runs again with the same target
                // state. Otherwise a behavior in state 2 is set directly to that target.
                val tracker = target as SheetHolder
                tracker.settlingPosted = false
                val behavior = tracker.behavior as SideSheetBehavior<*>
                val viewDragHelper = tracker.viewDragHelper
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) tracker.settleTo(tracker.targetState)
                else if (behavior.state == 2) behavior.setState(tracker.targetState)
            }
            20   -> (target as DropdownHolder).setActive(true)
            21   -> {
                val dropdown = target as DropdownState
                val popupShowing = dropdown.autoCompleteTextView.isPopupShowing()
                dropdown.updateEndIcon(popupShowing); dropdown.popupWasShowing = popupShowing
            }
            22   -> (target as TextInputLayout).editText?.requestLayout()
            else -> {
                // Restores the child manager from the saved state, then clears savedState so the
                // same state is not restored a second time.
                val fragment = target as HomeFragment
                val childManager = fragment.childManager
                val savedState = fragment.savedState
                childManager.restorer.restore(savedState)
                fragment.savedState = null
            }
        }
    }
}
