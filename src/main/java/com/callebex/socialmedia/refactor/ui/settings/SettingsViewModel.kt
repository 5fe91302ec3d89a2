package com.callebex.socialmedia.refactor.ui.settings

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.b0_2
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

    private val loggedOut = b0_2<Boolean>(false)
    private val email = b0_2<String?>("")
    private val emailError = b0_2<String?>("")
    private val phone = b0_2<String?>("")
    private val phoneError = b0_2<String?>("")
    private val passwordError = b0_2<String?>("")
    private val updateSucceeded = b0_2<Boolean>(false)

    fun clearErrors() {
        phoneError.o("")
        emailError.o("")
        passwordError.o("")
    }

    fun clearUpdateSucceeded() = updateSucceeded.o(false)

    fun getEmail(): LiveData<String?> = email

    fun getEmailError(): LiveData<String?> = emailError

    fun getPasswordError(): LiveData<String?> = passwordError

    fun getPhone(): LiveData<String?> = phone

    fun getPhoneError(): LiveData<String?> = phoneError

    fun getLoggedOut(): LiveData<Boolean> = loggedOut

    fun getUpdateSucceeded(): LiveData<Boolean> = updateSucceeded

    fun loadUserSettings() {
        val nmlsId = getNmlsId() ?: return
        jobs.add(createCoroutineScope().launch {
            email.o(localStorage.userData.email)
            loadingMutable.o(true)
            val token = settingsRepository.getAuthToken(nmlsId)
            loadingMutable.o(false)
            phone.o(token)
        })
    }

    fun logout() {
        jobs.add(createCoroutineScope().launch {
            sessionRepository.refreshEnv()
            localStorage.clearDatabase()
            warningIconManager.reset()
            loggedOut.o(true)
        })
    }

    fun updateEmail(newEmail: String?) {
        val email = newEmail ?: return
        val nmlsId = getNmlsId() ?: return
        jobs.add(createCoroutineScope().launch {
            loadingMutable.o(true)
            try {
                settingsRepository.resetPassword(nmlsId, email)
                val userData = localStorage.userData
                userData.email = email
                localStorage.userData = userData
                this@SettingsViewModel.email.o(email)
                emailError.o("")
                updateSucceeded.o(true)
            } catch (exception: ControlledException) {
                emailError.o(exception.cause?.message ?: exception.message)
            }
            loadingMutable.o(false)
        })
    }

    fun updatePassword(newPassword: String) {
        val nmlsId = getNmlsId() ?: return
        jobs.add(createCoroutineScope().launch {
            loadingMutable.o(true)
            try {
                settingsRepository.confirmEmail(nmlsId, newPassword)
                localStorage.password = newPassword
                updateSucceeded.o(true)
            } catch (exception: ControlledException) {
                passwordError.o(exception.cause?.message ?: exception.message)
            }
            loadingMutable.o(false)
        })
    }

    fun updatePhone(newPhone: String?) {
        val phone = newPhone ?: return
        val nmlsId = getNmlsId() ?: return
        jobs.add(createCoroutineScope().launch {
            loadingMutable.o(true)
            try {
                settingsRepository.changePassword(nmlsId, phone)
                this@SettingsViewModel.phone.o(phone)
                phoneError.o("")
                updateSucceeded.o(true)
            } catch (exception: ControlledException) {
                phoneError.o(exception.cause?.message ?: exception.message)
            }
            loadingMutable.o(false)
        })
    }

    fun isCurrentPassword(currentPassword: String): Boolean =
        currentPassword == localStorage.password

    fun isValidEmail(email: String): Boolean {
        return email != this.email.f() &&
                email.isNotEmpty() &&
                Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun isValidPassword(newPassword: String, repeatPassword: String): Boolean =
        newPassword.isNotEmpty() && newPassword.length >= 6 && newPassword == repeatPassword

    fun isValidPhone(mobilePhone: String): Boolean =
        mobilePhone != phone.f() && mobilePhone.length == 10
}
