/*
 * Base view model that holds injected error handling and local storage, a loading flag the UI
 * observes, and a list of jobs that subclasses register and that are cancelled when the view model
 * is cleared.
 */
package com.callebex.socialmedia.refactor.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.callebex.socialmedia.data.LocalStorage
import com.callebex.socialmedia.refactor.manager.ErrorManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

open class BaseViewModel : ViewModel() {

    @Inject
    lateinit var errorManager: ErrorManager
    @Inject
    lateinit var localStorage: LocalStorage

    @JvmField
    protected val jobs = mutableListOf<Job>()
    @JvmField
    protected val loadingMutable = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = loadingMutable

    fun hideLoading() {
        loadingMutable.value = false
    }

    override fun onCleared() {
        super.onCleared()
        for (job in jobs) job.cancel()
        jobs.clear()
    }

    /**
     * Returns null without a dialog if storage was never injected. A null or empty stored id shows
     * the error dialog and returns null; otherwise the id is returned.
     */
    protected fun getNmlsId(): String? {
        if (!::localStorage.isInitialized) return null
        val id = localStorage.nmlsId()
        return if (id.isNullOrEmpty()) {
            errorManager.showDialog()
            null
        } else id
    }

    protected fun getLoadingMutable(): MutableLiveData<Boolean> = loadingMutable

    /**
     * The other names subclasses read the NMLS id by; each returns what getNmlsId returns.
     */
    protected fun getUserNmlsId(): String? = getNmlsId()

    protected val nmlsId: String?
        @JvmName("nmlsIdValue") get() = getNmlsId()

    protected fun getJobs(): MutableList<Job> = jobs

    /**
     * The scope shares viewModelScope's Job, so its coroutines are cancelled on clear, and
     * uncaught exceptions go to the error manager's handler.
     */
    protected fun createCoroutineScope(): CoroutineScope =
        CoroutineScope(viewModelScope.coroutineContext + errorManager.exceptionHandler)

    open protected fun handleError(throwable: Throwable) {
        errorManager.logException(throwable)
    }
}
