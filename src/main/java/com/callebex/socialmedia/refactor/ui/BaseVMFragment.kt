package com.callebex.socialmedia.refactor.ui

import androidx.lifecycle.ViewModelProvider

abstract class BaseVMFragment<T : BaseViewModel>(private val viewModelClass: Class<T>) : BaseFragmentRefactored() {

    /**
     * Activity-scoped, so fragments of one activity asking for the same class share one instance.
     */
    @get:JvmName("viewModelValue")
    val viewModel by lazy {
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(viewModelClass)
    }

    /**
     * The call forms subclasses also read the view model by.
     */
    fun viewModel(): T = viewModel

    fun getViewModel(): T = viewModel

}
