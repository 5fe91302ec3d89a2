package com.callebex.socialmedia.refactor.ui.socialaccounts.sublist

import a2.d_2
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a Boolean-returning function to [d_2.b_2]. */
internal class BooleanSupplierObserver(private val condition: () -> Boolean) : d_2.b_2, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = condition

    override fun b(): Boolean {
        return condition.invoke()
    }

    /**
     * Equal to any d_2.b_2 that is also a FunctionAdapter wrapping the same function. hashCode
     * matches this.
     */
    override fun equals(other: Any?): Boolean {
        return other is d_2.b_2 &&
            other is FunctionAdapter &&
            functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
