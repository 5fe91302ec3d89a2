/*
 * Turns ErrorManager's flows into LiveData for the error UI. Three collectors start in init and
 * run until onCleared. The reload and close collectors clear the manager's value as soon as they
 * see a non-null one. The hide and reset methods set the flags back to false once the UI has
 * handled them.
 */
package com.callebex.socialmedia.refactor.ui.error

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.callebex.socialmedia.refactor.manager.ErrorManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ErrorViewModel(private val errorManager: ErrorManager) : ViewModel() {

    // Output Types

    @JvmField val message = MutableLiveData<String?>()
    @JvmField val hasMessage = MutableLiveData<Boolean>()
    @JvmField val dismissed = MutableLiveData<Boolean>()
    @JvmField val reloadRequested = MutableLiveData<Boolean>()
    @JvmField val closeRequested = MutableLiveData<Boolean>()

    // Coroutine Jobs
    private var messageJob: Job? = null
    private var reloadJob: Job? = null
    private var closeJob: Job? = null

    // ViewModel Lifecycle

    init {
        messageJob = viewModelScope.launch {
            errorManager.errorMessageFlow.collect { msg ->
                message.value = msg
                // For example, null or "" gives false, and any other text gives true.
                hasMessage.value = !msg.isNullOrEmpty()
            }
        }

        reloadJob = viewModelScope.launch {
            errorManager.dialogVisibleFlow.collect { visible ->
                if (visible != null) {
                    // The manager's value is cleared before the flag is set, and reloadRequested
                    // stays true until hideReloadRequested is called.
                    errorManager.clearDialog()
                    reloadRequested.value = true
                }
            }
        }

        closeJob = viewModelScope.launch {
            errorManager.mobileVersionRejectedFlow.collect { rejected ->
                if (rejected != null) {
                    errorManager.clearMobileVersionRejected()
                    closeRequested.value = true
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        messageJob?.cancel()
        messageJob = null

        reloadJob?.cancel()
        reloadJob = null

        closeJob?.cancel()
        closeJob = null
    }

    // Functions

    fun clearMessage() {
        // The manager's copy is cleared first, then the LiveData. hasMessage is left as it is, and
        // callers reset it with hideHasMessage.
        errorManager.clearErrorMessage()
        message.value = null
    }

    fun hideHasMessage() {
        hasMessage.value = false
    }

    fun hideReloadRequested() {
        reloadRequested.value = false
    }

    fun hideCloseRequested() {
        closeRequested.value = false
    }

    fun resetDismissed() {
        dismissed.value = false
    }

    // Getters

    fun getMessage(): LiveData<String?> = message

    fun getHasMessage(): LiveData<Boolean> = hasMessage

    fun getReloadRequested(): LiveData<Boolean> = reloadRequested

    fun getCloseRequested(): LiveData<Boolean> = closeRequested

    fun getDismissed(): LiveData<Boolean> = dismissed

    // Commands

    fun dismiss() {
        // Set by ErrorFragment's retry button; resetDismissed puts it back to false.
        dismissed.value = true
    }
}
