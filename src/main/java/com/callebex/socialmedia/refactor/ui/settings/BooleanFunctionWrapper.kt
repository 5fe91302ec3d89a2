/*
 * Adapts a Kotlin lambda that returns Boolean into a navigate-up listener, calling the lambda on
 * each navigate-up.
 */
package com.callebex.socialmedia.refactor.ui.settings

import androidx.navigation.ui.AppBarConfiguration
import kotlin.jvm.internal.FunctionAdapter

class BooleanFunctionWrapper(private val function: () -> Boolean) : AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onNavigateUp() = function()
    /**
     * Two wrappers are equal when they wrap the same lambda instance, and hashCode follows the
     * same delegate.
     */
    override fun equals(other: Any?): Boolean =
        other is AppBarConfiguration.OnNavigateUpListener
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
    override fun hashCode(): Int = functionDelegate.hashCode()
}
