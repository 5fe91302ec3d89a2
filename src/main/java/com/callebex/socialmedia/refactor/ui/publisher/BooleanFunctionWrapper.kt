package com.callebex.socialmedia.refactor.ui.publisher

import a2.d_2
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin lambda to the listener interface, comparing by the wrapped function.
class BooleanFunctionWrapper(
    private val functionDelegate: () -> Boolean
) : d_2.b_2, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = functionDelegate

    override fun b(): Boolean = functionDelegate()

    /**
     * Equal to any adapter of the same delegate, so two wrappers of one lambda count as one
     * listener.
     */
    override fun equals(other: Any?): Boolean {
        return other is d_2.b_2
                && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashes the delegate to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
