package com.callebex.socialmedia.refactor.ui.authorization.forgot

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.AttachmentService
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Mainly for keeping sms session id and
 * mobile phone number for next steps during
 * forgot username or password sequence.
 */
class ForgotViewModel(
    private val authRepository: AttachmentService
) : BaseViewModel() {

    private val countdown: MutableLiveData<Long> =
        MutableLiveData(0L)

    private var phoneNumber = ""

    private var credentialType: ForgotCredentialType? = null

    /**
     * Clears everything left from an earlier run first. A nonzero countdown or an old phone number
     * would otherwise be read by observers as a finished lookup.
     */
    fun start(launchReason: ForgotCredentialType) {
        reset()
        credentialType = launchReason
    }

    private fun reset() {
        countdown.value = 0L
        loadingMutable.value = false
        phoneNumber = ""
        credentialType = null
    }

    fun getCountdown(): LiveData<Long> = countdown

    fun getCredentialType(): ForgotCredentialType? = credentialType

    fun getPhoneNumber(): String = phoneNumber

    fun verifyNumber(number: String) {
        jobs += createCoroutineScope().launch {
            loadingMutable.value = true

            // Only FORGOT_PASSWORD uses requestPasswordReset. FORGOT_USERNAME, or no type at all,
            // falls back to requestUsernameReset.
            val countdown = if (credentialType == ForgotCredentialType.FORGOT_PASSWORD) {
                authRepository.requestPasswordReset(number)
            } else {
                authRepository.requestUsernameReset(number)
            }

            // Stored before the countdown changes, because the countdown observer reads the phone
            // number as soon as the value arrives.
            this@ForgotViewModel.phoneNumber = number
            this@ForgotViewModel.countdown.value = countdown
            loadingMutable.value = false
        }
    }
}
