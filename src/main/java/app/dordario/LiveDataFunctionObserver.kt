package app.dordario

import androidx.lifecycle.D_2
import d0.X_2
import talvitec.view.IntruderSelectionCallback
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Kind is fixed by the constructor used and picks the function type to cast to and invoke.
 */
internal class LiveDataFunctionObserver private constructor(
    private val kind: Int,
    private val function: Function1<*, *>
) : D_2, FunctionAdapter {
    constructor(function: ToneListConsumer) : this(0, function)
    constructor(function: ToneListLoadCallback) : this(1, function)
    constructor(function: IntruderSelectionCallback) : this(2, function)
    constructor(function: X_2) : this(3, function)
    override fun a(p0: Any?) {
        when (kind) {
            0 -> {
                (function as ToneListConsumer).invoke(p0)
                return
            }
            1 -> {
                (function as ToneListLoadCallback).invoke(p0)
                return
            }
            2 -> {
                (function as IntruderSelectionCallback).invoke(p0)
                return
            }
            else -> {
                (function as X_2).invoke(p0)
                return
            }
        }
    }

    /**
     * Equality and hash depend only on the wrapped function, so observers wrapping the same
     * function are equal whatever their kind. Adding the same function twice is therefore treated
     * as a duplicate.
     */
    override fun equals(other: Any?): Boolean {
        return other is D_2 && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function as Function<*>
}
