/*
 * Wraps one of four callback types as a LiveData Observer; the constructor fixes kind, and
 * onChanged casts function back to that type and calls it with each new value.
 */
package app.dordario

import androidx.lifecycle.Observer
import d0.X_2
import talvitec.view.IntruderSelectionCallback
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataFunctionObserver private constructor(
    private val kind: Int,
    private val function: Function1<*, *>
) : Observer<Any?>, FunctionAdapter {
    constructor(function: ToneListConsumer) : this(0, function)
    constructor(function: ToneListLoadCallback) : this(1, function)
    constructor(function: IntruderSelectionCallback) : this(2, function)
    constructor(function: X_2) : this(3, function)
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                (function as ToneListConsumer).invoke(value)
                return
            }
            1 -> {
                (function as ToneListLoadCallback).invoke(value)
                return
            }
            2 -> {
                (function as IntruderSelectionCallback).invoke(value)
                return
            }
            else -> {
                (function as X_2).invoke(value)
                return
            }
        }
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter over the same function, so a new
     * wrapper around an already registered callback matches the existing observer, for example in
     * removeObserver.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    /**
     * Hashes the wrapped function, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function as Function<*>
}
