/*
 * Asks the server for the status of the stored registration and publishes the outcome as passed
 * and rejected flags plus the inherited loading state, which the waiting screen observes.
 */
package com.callebex.socialmedia.refactor.ui.register.requested

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.RegistrationService
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import kotlinx.coroutines.launch

class RegistrationRequestedViewModel(private val registrationRepository: RegistrationService) :
    BaseViewModel() {
    private val passedMutable = MutableLiveData(false)
    private val rejectedMutable = MutableLiveData(false)

    val passed = passedMutable as LiveData<Boolean>
    val rejected = rejectedMutable as LiveData<Boolean>

    /**
     * Each call launches a new coroutine and records its job in the inherited jobs list, with
     * loading true for the whole request. The passed and rejected flags are only ever set to true
     * here and are never reset.
     */
    fun checkRegistration() {
        val scope = createCoroutineScope()
        val job = scope.launch {
            loadingMutable.value = true
            val registrationData = localStorage.registrationData
            // Without stored registration data, the request is made with id 0.
            val registrationId = registrationData?.registrationId ?: 0L
            val response = registrationRepository.getRegistration(registrationId)
            // A rejected failure also clears the stored registration data, so any later check
            // sends id 0.
            if (response.isFailed() && response.isRejected()) {
                localStorage.registrationData = null
                rejectedMutable.value = true
            }
            if (response.isPassed()) {
                passedMutable.value = true
            }
            loadingMutable.value = false
        }
        jobs.add(job)
    }


}
