package com.callebex.socialmedia.refactor.ui.authorization.smsvalidation

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import app.api.AttachmentService
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.response.Error
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SmsValidationViewModel(private val authenticationApi: AttachmentService) : BaseViewModel() {

    var requestId: Long = 0

    private var countingDown = false
    private var countdownMillis: Long = 0
    /**
     * Only decremented here; neither resetState nor clearVerification restores it.
     */
    private var attemptsLeft = 10

    var forgotUsernameMode = false

    /**
     *account phone number for password and username recovery
     */
    var phoneNumber: String = ""


    //public liveData
    /**
     * boolean value indicates error state
     */
    val codeInvalid = MutableLiveData<Boolean>()

    /**
     * boolean value indicates error state
     */
    val attemptsExhausted = MutableLiveData<Boolean>()

    /**
     * String liveData with username recovery code
     */
    val verificationCode = MutableLiveData<String>()

    /**
     * boolean liveData indicates failed code delivery
     */
    val sendFailed = MutableLiveData<Boolean>()

    /**
     * String liveData with server error message
     */
    val errorMessage = MutableLiveData<String>()

    /**
     * Int liveData with verified code
     */
    val verifiedCode = MutableLiveData<Int>()

    /**
     * Boolean liveData indicates if code is ready to be resent
     */
    val resendEnabled = MutableLiveData<Boolean>()

    /**
     * parses string to Error - server error
     */
    private fun parseError(error: String): Error = Gson().fromJson(error, Error::class.java)

    /**
     * resets all error's and state's
     */
    private fun resetState() {
        // Leaves verificationCode and verifiedCode as they are; clearVerification clears those
        // too.
        errorMessage.value = null
        sendFailed.value = false
        codeInvalid.value = false
        attemptsExhausted.value = false
    }

    /**
     * starts request for password recovery
     */
    fun forgotPassword(phoneNumber: String) {
        // Ignored while a request or the resend countdown runs. countingDown turns true when a
        // request starts and false when the countdown finishes or the request fails.
        if (countingDown) return
        countingDown = true
        resetState()
        val job = createCoroutineScope().launch {
            requestId = try {
                authenticationApi.requestPasswordReset(phoneNumber)
            } catch (e: Exception) {
                countingDown = false
                throw e
            }
            // The countdown starts only after the lookup returns, so it runs against the requestId
            // just stored.
            startCountdown()
        }
        jobs.add(job)
    }

    /**
     * starts request for username recovery
     */
    fun forgotUsername(phoneNumber: String) {
        if (countingDown) return
        countingDown = true
        resetState()
        val job = createCoroutineScope().launch {
            requestId = try {
                authenticationApi.requestUsernameReset(phoneNumber)
            } catch (e: Exception) {
                countingDown = false
                throw e
            }
            startCountdown()
        }
        jobs.add(job)
    }

    /**
     * Starts one of request (for username or password recovery)
     */
    fun requestCode() {
        if (forgotUsernameMode)
            forgotUsername(phoneNumber)
        else
            forgotPassword(phoneNumber)
    }

    /**
     * Clears state set after successful or not attempt of code validation
     */
    fun clearVerification() {
        resetState()
        verificationCode.value = null
        verifiedCode.value = null
    }

    /**
     * Sends to server code entered by user, if passed not empty
     */
    fun sendSmsCode(enteredCode: String?) {
        if (enteredCode.isNullOrEmpty()) {
            codeInvalid.value = true
            return
        }
        // Decremented before the check, so of the 10 attempts only 9 reach the server; the tenth
        // non-empty entry only sets attemptsExhausted. Empty entries use no attempt.
        attemptsLeft--
        if (attemptsLeft > 0) {
            loadingMutable.value = true
            // Username mode asks for the recovery token; password mode checks the code through
            // verifyPasswordCode.
            val job:Job = if (forgotUsernameMode)
                createCoroutineScope().launch {
                    val code = authenticationApi.verifyUsernameCode(requestId, enteredCode)
                    loadingMutable.value = false
                    // A non-positive requestId or an empty token is reported as a failed delivery,
                    // not as a result.
                    if (requestId > 0 && code.isNotEmpty())
                        verificationCode.value = code
                    else
                        sendFailed.value = true
                }
            else
                createCoroutineScope().launch {
                    val response = authenticationApi.verifyPasswordCode(requestId, enteredCode)
                    loadingMutable.value = false
                    if (response.isSuccessful)
                        verifiedCode.value = enteredCode.toInt()
                    else
                        response.body()?.let {
                            val error = parseError(it.string())
                            // 422: the server rejected the code for this request
                            if (error.errorCode?.toInt() == 422)
                                sendFailed.value = true
                            else
                                errorMessage.value = error.message ?: ""
                        } ?: run {
                            // With no body to parse, an empty message is still posted so observers
                            // see an error.
                            errorMessage.value = ""
                        }
                }
            jobs.add(job)
        } else
            attemptsExhausted.value = true
    }

    /**
     * Starts countdown of minute until new code can be requested
     */
    fun startCountdown() {
        // 1 * 60 * 1000 = 60000 ms, ticking every 1000 ms.
        countdownMillis = 1 * 60 * 1000.toLong()
        object : CountDownTimer(countdownMillis, 1000) {
            override fun onFinish() {
                resendEnabled.value = true
                countingDown = false
            }

            override fun onTick(millisUntilFinished: Long) {
                resendEnabled.value = false
                countingDown = true
            }
        }.start()
    }
}
