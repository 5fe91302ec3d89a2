package com.callebex.socialmedia.refactor.ui.settings

import a2.d_2
import kotlin.jvm.internal.FunctionAdapter

class BooleanFunctionWrapper(private val function: () -> Boolean) : d_2.b_2, FunctionAdapter {
    override val functionDelegate: Function<*> get() = function
    override fun b() = function()
    override fun equals(other: Any?): Boolean =
        other is d_2.b_2
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
    override fun hashCode(): Int = functionDelegate.hashCode()
}
