package com.callebex.socialmedia.refactor.ui.socialaccounts.sublist

import androidx.navigation.ui.AppBarConfiguration
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a Boolean-returning function to [AppBarConfiguration.OnNavigateUpListener]. */
internal class BooleanSupplierObserver(private val condition: () -> Boolean) : AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*>
        = condition

    override fun onNavigateUp(): Boolean {
        return condition.invoke()
    }

    /**
     * Equal to any AppBarConfiguration.OnNavigateUpListener that is also a FunctionAdapter wrapping the same function. hashCode
     * matches this.
     */
    override fun equals(other: Any?): Boolean {
        return other is AppBarConfiguration.OnNavigateUpListener &&
            other is FunctionAdapter &&
            functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
