/*
 * Wraps a no-argument Boolean lambda as a navigate-up listener, so each navigate-up request
 * returns the lambda's result.
 */
package com.callebex.socialmedia.refactor.ui.publisher

import androidx.navigation.ui.AppBarConfiguration
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin lambda to the listener interface, comparing by the wrapped function.
class BooleanFunctionWrapper(
    private val functionDelegate: () -> Boolean
) : AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = functionDelegate

    override fun onNavigateUp(): Boolean = functionDelegate()

    /**
     * Any other navigate-up listener that is also a FunctionAdapter is equal when its delegate
     * equals this one, so wrappers built around the same lambda instance match.
     */
    override fun equals(other: Any?): Boolean {
        return other is AppBarConfiguration.OnNavigateUpListener
                && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
