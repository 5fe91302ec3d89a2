/*
 * Holds the password reset form's inputs and turns them into LiveData flags the screen observes.
 * The fragment writes password and repeatPassword and calls validateInputs, which sets
 * lengthError, lengthValid and passwordsMatch. changePassword sends userId, the trimmed password
 * and oldPassword to finishPasswordReset in a coroutine, then sets passwordChanged. reset returns
 * the flags to their initial state.
 */
package com.callebex.socialmedia.refactor.ui.authorization.resetpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.AttachmentService
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ResetPasswordViewModel(private val authenticationApi: AttachmentService) : BaseViewModel() {
    private val _passwordChanged = MutableLiveData<Boolean>()
    private val _lengthError = MutableLiveData<Boolean>()
    private val _passwordsMatch = MutableLiveData<Boolean>()
    private val _lengthValid = MutableLiveData<Boolean>()
    val lengthValid: LiveData<Boolean>
        get() = _lengthValid
    /**
     * Passed to finishPasswordReset untrimmed, unlike password.
     */
    var oldPassword: String = ""
    val passwordsMatch: LiveData<Boolean>
        get() = _passwordsMatch
    val lengthError: LiveData<Boolean>
        get() = _lengthError
    val passwordChanged: LiveData<Boolean>
        get() = _passwordChanged
    var userId: Long = 0
    var password: String = ""
    var repeatPassword: String = ""

    /**
     * lengthValid true hides the error label, and passwordsMatch false hides the save action.
     */
    fun reset() {
        _passwordChanged.setValue(false)
        _lengthError.setValue(false)
        _passwordsMatch.setValue(false)
        _lengthValid.setValue(true)
    }

    // Saving is allowed only for a non-empty password of at least 6 characters that matches the repeat.
    fun validateInputs() {
        // For example, " abc " trims to "abc", length 3, so the length error is set and
        // passwordsMatch is false. An empty or blank password fails without setting the length
        // error.
        var isCorrect = !password.trim().isEmpty()
        if (!password.trim().isEmpty() && password.trim().length < 6) {
            _lengthError.setValue(true)
            _lengthValid.setValue(false)
            isCorrect = false
        } else {
            _lengthValid.setValue(true)
        }
        // The match compares untrimmed strings, so "secret1 " and "secret1" do not match even
        // though both pass the length check.
        isCorrect =
            isCorrect && password == repeatPassword
        _passwordsMatch.setValue(isCorrect)
    }

    fun changePassword() {
        // Loading turns on before the launch, and only the success path turns it off.
        getLoadingMutable().setValue(true)
        val job: Job = createCoroutineScope().launch {
            authenticationApi.finishPasswordReset(
                userId,
                password.trim(),
                oldPassword
            )
            // Reached only if finishPasswordReset returns; a thrown error skips both updates.
            getLoadingMutable().setValue(false)
            _passwordChanged.setValue(true)
        }
        getJobs().add(job)
    }
}
