package com.callebex.socialmedia.refactor.ui

import androidx.lifecycle.ViewModelProvider

abstract class BaseVMFragment<T : BaseViewModel>(private val viewModelClass: Class<T>) : BaseFragmentRefactored() {

    /**
     * Activity-scoped, so fragments of one activity asking for the same class share one instance.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(viewModelClass)
    }

}
