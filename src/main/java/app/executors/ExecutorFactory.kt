/*
 * Turns an integer kind into a component factory that fetches one of the Firebase-qualified
 * Executor instances from the component container and wraps it in an ExecutorScheduler. The
 * companion object holds five shared instances, and create branches on kind on every call, so each
 * call does a fresh container lookup and builds a new wrapper.
 */
package app.executors

import com.google.firebase.annotations.concurrent.Background as BackgroundQualifier
import com.google.firebase.annotations.concurrent.Blocking as BlockingQualifier
import com.google.firebase.annotations.concurrent.Lightweight as LightweightQualifier
import com.google.firebase.annotations.concurrent.UiThread as UiQualifier
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import schedulers.ExecutorScheduler
import java.util.concurrent.Executor

class ExecutorFactory(@JvmField val kind: Int) : ComponentFactory<Any> {

    companion object {
        @JvmField
        val backgroundFactory = ExecutorFactory(0)
        @JvmField
        val blockingFactory = ExecutorFactory(1)
        @JvmField
        val lightweightFactory = ExecutorFactory(2)
        @JvmField
        val uiFactory = ExecutorFactory(3)
        @JvmField
        val sequentialFactory = ExecutorFactory(4)
    }

    override fun create(container: ComponentContainer): Any {
        // Kinds 0, 1 and 3 pick the background, blocking and UI executors; every other value,
        // including 2 and 4, falls to the else branch and gets the lightweight executor.
        return when (kind) {
            0 -> {
                // The Qualified key pairs the qualifier annotation with Executor, so the container
                // resolves the executor registered under that annotation, and the result is then
                // cast to Executor.
                ExecutorScheduler(
                    container.get(
                        Qualified(
                            BackgroundQualifier::class.java,
                            Executor::class.java
                        )
                    ) as Executor
                )
            }
            1 -> {
                ExecutorScheduler(
                    container.get(
                        Qualified(
                            BlockingQualifier::class.java,
                            Executor::class.java
                        )
                    ) as Executor
                )
            }
            3 -> {
                ExecutorScheduler(
                    container.get(
                        Qualified(
                            UiQualifier::class.java,
                            Executor::class.java
                        )
                    ) as Executor
                )
            }
            else -> {
                ExecutorScheduler(
                    container.get(
                        Qualified(
                            LightweightQualifier::class.java,
                            Executor::class.java
                        )
                    ) as Executor
                )
            }
        }
    }

}
