/*
 * Holds the settings screen's state as LiveData and runs account actions: loading email and phone,
 * changing email, phone or password, and logging out. Each action runs in a coroutine launched on
 * a scope from the base class and is tracked in jobs. Each update sets loadingMutable around the
 * remote call and writes either the new value or the error text into the matching LiveData.
 * Validation helpers check input against the loaded values and the stored password before an
 * update is sent.
 */
package com.callebex.socialmedia.refactor.ui.settings

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callebex.socialmedia.data.exception.ControlledException
import com.callebex.socialmedia.refactor.manager.WarningIconManager
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import kotlinx.coroutines.launch
import app.api.AuthService
import app.api.EnvService

class SettingsViewModel(
    private val sessionRepository: EnvService,
    private val settingsRepository: AuthService,
    private val warningIconManager: WarningIconManager
    ) : BaseViewModel() {

    /**
     * Becomes true only after every logout step has finished.
     */
    private val loggedOut = MutableLiveData<Boolean>(false)
    private val email = MutableLiveData<String?>("")
    private val emailError = MutableLiveData<String?>("")
    private val phone = MutableLiveData<String?>("")
    private val phoneError = MutableLiveData<String?>("")
    private val passwordError = MutableLiveData<String?>("")
    private val updateSucceeded = MutableLiveData<Boolean>(false)

    /**
     * An empty string means "no error", matching the initial values.
     */
    fun clearErrors() {
        phoneError.setValue("")
        emailError.setValue("")
        passwordError.setValue("")
    }

    /**
     * The update methods only ever set this to true, so this is the only way it returns to false.
     */
    fun clearUpdateSucceeded() = updateSucceeded.setValue(false)

    fun getEmail(): LiveData<String?> = email

    fun getEmailError(): LiveData<String?> = emailError

    fun getPasswordError(): LiveData<String?> = passwordError

    fun getPhone(): LiveData<String?> = phone

    fun getPhoneError(): LiveData<String?> = phoneError

    fun getLoggedOut(): LiveData<Boolean> = loggedOut

    fun getUpdateSucceeded(): LiveData<Boolean> = updateSucceeded

    fun loadUserSettings() {
        // Without an id, nothing is loaded and no coroutine starts.
        val nmlsId = getNmlsId() ?: return
        jobs.add(createCoroutineScope().launch {
            // The email comes from local storage and is set before the remote phone fetch.
            email.setValue(localStorage.userData?.email)
            loadingMutable.setValue(true)
            val phoneNumber = settingsRepository.getPhoneNumber(nmlsId)
            loadingMutable.setValue(false)
            phone.setValue(phoneNumber)
        })
    }

    fun logout() {
        jobs.add(createCoroutineScope().launch {
            // The remote logout comes first, then the local wipe, then the icon reset, and only
            // then the signal to observers.
            sessionRepository.logout()
            localStorage.clearDatabase()
            warningIconManager.reset()
            loggedOut.setValue(true)
        })
    }

    fun updateEmail(newEmail: String?) {
        // A null input or a missing id means no request is sent.
        val email = newEmail ?: return
        val nmlsId = getNmlsId() ?: return
        jobs.add(createCoroutineScope().launch {
            loadingMutable.setValue(true)
            try {
                settingsRepository.changeEmail(nmlsId, email)
                // If userData is null, the assignment is skipped and null is written back, so only
                // the LiveData shows the new email.
                val userData = localStorage.userData
                userData?.email = email
                localStorage.userData = userData
                // The qualifier is needed because the local val email shadows the field.
                this@SettingsViewModel.email.setValue(email)
                emailError.setValue("")
                updateSucceeded.setValue(true)
            } catch (exception: ControlledException) {
                // The cause's message is preferred, with a fallback to the exception's own
                // message.
                emailError.setValue(exception.cause?.message ?: exception.message)
            }
            // Placed after try/catch so loading clears on success and on ControlledException
            // alike.
            loadingMutable.setValue(false)
        })
    }

    fun updatePassword(newPassword: String) {
        val nmlsId = getNmlsId() ?: return
        jobs.add(createCoroutineScope().launch {
            loadingMutable.setValue(true)
            try {
                settingsRepository.changePassword(nmlsId, newPassword)
                // Keeping this in sync means isCurrentPassword checks against the new password.
                localStorage.password = newPassword
                updateSucceeded.setValue(true)
            } catch (exception: ControlledException) {
                passwordError.setValue(exception.cause?.message ?: exception.message)
            }
            loadingMutable.setValue(false)
        })
    }

    fun updatePhone(newPhone: String?) {
        val phone = newPhone ?: return
        val nmlsId = getNmlsId() ?: return
        jobs.add(createCoroutineScope().launch {
            loadingMutable.setValue(true)
            try {
                settingsRepository.changePhone(nmlsId, phone)
                this@SettingsViewModel.phone.setValue(phone)
                phoneError.setValue("")
                updateSucceeded.setValue(true)
            } catch (exception: ControlledException) {
                phoneError.setValue(exception.cause?.message ?: exception.message)
            }
            loadingMutable.setValue(false)
        })
    }

    fun isCurrentPassword(currentPassword: String): Boolean =
        currentPassword == localStorage.password

    /**
     * Rejects the email already loaded, so an unchanged address is never resent.
     */
    fun isValidEmail(email: String): Boolean {
        return email != this.email.getValue() &&
                email.isNotEmpty() &&
                Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Trimming applies only to the length check, so "abcdef " passes (trimmed length 6) while "
     * abc  " fails. The match compares the untrimmed strings.
     */
    fun isValidPassword(newPassword: String, repeatPassword: String): Boolean =
        newPassword.trim().isNotEmpty() && newPassword.trim().length >= 6 && newPassword == repeatPassword

    /**
     * Any 10 characters pass, e.g. "5551234567", unless they equal the loaded phone.
     */
    fun isValidPhone(mobilePhone: String): Boolean =
        mobilePhone != phone.getValue() && mobilePhone.length == 10
}
