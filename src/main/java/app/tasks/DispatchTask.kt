/*
 * Runs one of three deferred actions chosen by kind, after casting its three untyped arguments to
 * the types that branch needs. Kind 0 sets up emoji font loading on a thread pool, kind 1
 * completes a fragment operation if it is still queued, and any other kind ends a view transition
 * and then completes its animation info.
 */
package app.tasks

import emoji.FontLoader
import app.dispatch.AnimationInfo
import app.dispatch.FragmentOperation
import app.dispatch.FragmentStateManager
import app.dispatch.TransitionCoordinator
import android.view.View
import com.google.android.gms.internal.measurement.u1_2
import java.util.concurrent.ThreadPoolExecutor

class DispatchTask (
    val first: Any,
    val second: Any,
    val third: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val loader = first as FontLoader
                val onFontLoadCallback = second as u1_2
                val executor = third as ThreadPoolExecutor

                try {
                    val font = com.bumptech.glide.d_2.a(
                        loader.context
                    )

                    // A null font is turned into an exception, so it goes through the same catch
                    // as any other failure.
                    if (font == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    } else {
                        val requestWorker = font.provider as FontRequestWorker

                        // The executor is assigned under the worker's lock before register is
                        // called, so the worker already holds it by then.
                        synchronized(requestWorker.lock) {
                            requestWorker.executor = executor
                        }

                        (font.provider as FontProvider).register(
                            FontRequestCallback(
                                onFontLoadCallback,
                                executor
                            )
                        )
                    }
                } catch (throwable: Throwable) {
                    // On any failure the callback receives the throwable and the pool is shut
                    // down, so it takes no further tasks.
                    onFontLoadCallback.l(throwable)
                    executor.shutdown()
                }
            }
            1 -> {
                val operationsToRemove = first as MutableList<FragmentOperation>
                val operation = second as FragmentOperation
                val helper = third as TransitionCoordinator

                // The operation completes only if it is still in the list; a later run for the
                // same operation finds it already removed and does nothing.
                if (operationsToRemove.contains(operation)) {
                    operationsToRemove.remove(operation)

                    val fragment = operation.fragment
                    val view = fragment.view

                    val finalState: FragmentStateManager = operation.listener

                    finalState.onComplete(view)
                }
            }
            else -> {
                val transitionInfo = first as TransitionCoordinator
                val view = second as View
                val infoToComplete = third as AnimationInfo

                transitionInfo.container.endViewTransition(
                    view
                )
                infoToComplete.complete()
            }
        }
    }
}
