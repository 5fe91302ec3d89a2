/*
 * Runs a multi-step sign-up: server validation of email, username and password, then an NMLS ID
 * lookup and identity save, then confirmation of an SMS code. Each step launches a coroutine from
 * createCoroutineScope, toggles loadingMutable around the server call, and publishes results
 * through private MutableLiveData exposed as read-only getters. identityForm builds up across
 * steps: submitRegistrationFields stores credentials, fetchNmlsIdInfo stores names, and
 * verifyIdentity sends everything and turns the form into registrationData. confirmCode and
 * resendCode then read the registration ID from registrationData, and reset clears all state for a
 * fresh attempt.
 */
package com.callebex.socialmedia.refactor.ui.register

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.RegistrationService
import app.datetime.DateConverter
import app.utils.text.AppUtils
import com.callebex.socialmedia.data.exception.ControlledException
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.refactor.ui.register.sms.RegistrationSMSDestination
import com.callebex.socialmedia.refactor.ui.register.sms.RegistrationSMSDestination.GOTO_LOGIN
import com.callebex.socialmedia.refactor.ui.register.sms.RegistrationSMSDestination.GOTO_VERIFICATION_PENDING
import com.callebex.socialmedia.refactor.ui.register.sms.RegistrationSMSDestination.NONE
import com.callebex.socialmedia.refactor.ui.register.verify.NmlsInfo
import com.callebex.socialmedia.refactor.ui.register.verify.RegistrationFormData
import com.callebex.socialmedia.server.request.RegistrationData
import com.callebex.socialmedia.server.response.RegistrationResponse
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RegistrationViewModel(
    private val registrationRepository: RegistrationService
) : BaseViewModel() {
    /**
     * Becomes true only after validateRegistration returns without a ControlledException; only
     * clearFieldsAccepted and reset set it back to false.
     */
    private val fieldsAccepted = MutableLiveData(false)

    // Error fields
    private val emailError = MutableLiveData("")
    private val usernameError = MutableLiveData("")
    private val passwordError = MutableLiveData("")
    /**
     * Filled from server errors named "individualNmlsId"; an empty string means no error is shown.
     */
    private val nmlsIdError = MutableLiveData("")
    private val phoneError = MutableLiveData("")

    // Verification fields
    private val isNmlsChecking = MutableLiveData(false)
    /**
     * Null both before any lookup and after a failed one; isNmlsInvalid tells the two cases apart.
     */
    private val nmlsInfo = MutableLiveData<NmlsInfo?>(null)
    private val isNmlsInvalid = MutableLiveData(false)
    private val isIdentityVerified = MutableLiveData(false)

    // Cooldown fields
    private val isCooldownActive = MutableLiveData(false)
    /**
     * Set once codeAttempts passes 10; only reset clears it.
     */
    private val maxAttemptsReached = MutableLiveData(false)

    // Final step
    private val smsDestination = MutableLiveData(NONE)
    private val codeError = MutableLiveData("")

    /**
     * Counts every confirmCode call, including calls made after the limit is reached; only reset
     * returns it to 0.
     */
    private var codeAttempts = 0
    private var registrationData: RegistrationData? = null
    private var registrationResponse: RegistrationResponse? = null
    /**
     * Kept outside jobs so that a newer checkNmlsId call can cancel the lookup still running.
     */
    private var nmlsJob: Job? = null
    private var cooldownTimer: CountDownTimer? = null

    private val identityForm = RegistrationFormData()
    private val birthdayHelper = DateConverter()

    /**
     * Entries with a null name are skipped, and names outside the five listed are ignored. Fields
     * the exception does not mention keep their previous message.
     */
    private fun showControlledErrors(e: ControlledException) {
        e.errorDetails?.forEach { error ->
            val field = error.name ?: return@forEach
            val desc = error.description
            when(field) {
                "email" -> emailError.value = desc
                "username" -> usernameError.value = desc
                "password" -> passwordError.value = desc
                "individualNmlsId" -> nmlsIdError.value = desc
                "phoneNumber" -> phoneError.value = desc
            }
        }
    }

    /**
     * Builds a display name from whichever parts are non-empty: "Ann" with a null last name gives
     * "Ann", and both empty gives "?". Only ControlledException is caught; any other exception
     * reaches the caller.
     */
    private suspend fun fetchNmlsIdInfo(nmlsId: String): NmlsInfo? {
        return try {
            val details = registrationRepository.getIndividualValidation(nmlsId)
            val nmlsHasFirstName = !details.firstName.isNullOrEmpty()
            val nmlsHasLastName = !details.lastName.isNullOrEmpty()
            val fullName = when {
                nmlsHasFirstName && nmlsHasLastName -> "${details.firstName} ${details.lastName}"
                !nmlsHasFirstName && !nmlsHasLastName -> "?"
                !nmlsHasFirstName -> details.lastName
                else -> details.firstName
            }

            // Null names are stored as "", so saveRegistration never receives null names even when
            // the display name is "?".
            identityForm.firstName = details.firstName ?: ""
            identityForm.lastName = details.lastName ?: ""
            identityForm.nmlsId = nmlsId

            NmlsInfo(nmlsId, fullName)
        }
        catch (e: ControlledException) {
            showControlledErrors(e)
            // Blanking the form means a later verifyIdentity sends empty names and an empty ID in
            // the form.
            identityForm.firstName = ""
            identityForm.lastName = ""
            identityForm.nmlsId = ""
            null
        }
    }

    private fun updateNmlsInfo(nmlsData: NmlsInfo?) {
        if (nmlsData != null) {
            nmlsInfo.value = nmlsData
            isNmlsInvalid.value = false
        }
        else {
            nmlsInfo.value = null
            isNmlsInvalid.value = true
        }
    }

    /**
     * Does nothing while a cooldown runs, so repeated calls never extend the 60-second window.
     * onTick is empty; only onFinish clears the flag.
     */
    private fun startCooldown() {
        if (isCooldownActive.value == true) return
        cancelCooldownTimer()

        isCooldownActive.value = true
        cooldownTimer = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                isCooldownActive.value = false
            }
        }.start()
    }

    /**
     * The flags are cleared here because a cancelled lookup never reaches the line that sets
     * isNmlsChecking back to false.
     */
    private fun cancelNmlsCheck() {
        isNmlsInvalid.value = false
        isNmlsChecking.value = false
        nmlsJob?.cancel()
        nmlsJob = null
    }

    private fun cancelCooldownTimer() {
        cooldownTimer?.cancel()
        cooldownTimer = null
    }

    /**
     * Every call first drops the previous lookup, so only the latest ID's result is published. An
     * empty ID only clears the checking state.
     */
    fun checkNmlsId(nmlsId: String) {
        cancelNmlsCheck()
        if (nmlsId.isEmpty()) return

        nmlsJob = createCoroutineScope().launch {
            // Indicate this is checking
            isNmlsChecking.value = true
            // Load
            val nmlsData = fetchNmlsIdInfo(nmlsId)
            // Show result
            updateNmlsInfo(nmlsData)
            // Indicate this is done checking
            isNmlsChecking.value = false
        }
    }

    /**
     * Attempts 1 to 10 reach the server, and the 11th call only sets maxAttemptsReached. Without
     * registration data the ID sent is 0L.
     */
    fun confirmCode(code: String) {
        codeAttempts++

        if (codeAttempts > 10) {
            maxAttemptsReached.value = true
            return
        }
        val registrationId = registrationData?.registrationId ?: 0L
        val job = createCoroutineScope().launch {
            loadingMutable.value = true
            try {
                val response = registrationRepository.verifyRegistrationCode(registrationId, code)
                // Store the registration data
                localStorage.registrationData = getRegistrationData()
                val destination =
                    if (response.isPassed) GOTO_LOGIN
                    else GOTO_VERIFICATION_PENDING
                smsDestination.value = destination
            }
            catch (e: ControlledException) {
                // Shows the message of the exception's cause, not of the exception itself, and
                // falls back to a fixed text.
                codeError.value = e.cause?.message ?: "Error. Please Try again."
            }
            loadingMutable.value = false
        }
        this.jobs.add(job)
    }

    fun clearFieldsAccepted() {
        fieldsAccepted.value = false
    }

    fun clearIdentityVerified() { isIdentityVerified.value = false }

    /**
     * Each getter casts its field to the read-only LiveData type, so observers cannot post values.
     */
    fun getEmailError() = emailError as LiveData<String>
    fun getFormattedPhoneNumber(): String = AppUtils.formatPhone(registrationData?.phoneNumber)
    fun getNmlsIdError() = nmlsIdError as LiveData<String>
    fun getPasswordError() = passwordError as LiveData<String>
    fun getPhoneError() = phoneError as LiveData<String>
    fun getRegistrationData() = registrationData
    fun getNmlsInvalid() = isNmlsInvalid as LiveData<Boolean>
    fun getCodeError() = codeError as LiveData<String>
    fun getSmsDestination() = smsDestination as LiveData<RegistrationSMSDestination>
    fun getUsernameError() = usernameError as LiveData<String>
    fun getNmlsInfo() = nmlsInfo as LiveData<NmlsInfo?>
    fun getFieldsAccepted() = fieldsAccepted as LiveData<Boolean>
    fun getMaxAttemptsReached() = maxAttemptsReached as LiveData<Boolean>
    fun getNmlsChecking() = isNmlsChecking as LiveData<Boolean>
    fun getCooldownActive() = isCooldownActive as LiveData<Boolean>
    fun getIdentityVerified() = isIdentityVerified as LiveData<Boolean>

    /**
     * Returns before starting the cooldown when there is no registration data. The cooldown starts
     * before the request is sent, so a failed send still starts it. An active cooldown does not
     * stop the send; startCooldown simply keeps the running timer.
     */
    fun resendCode() {
        val job = createCoroutineScope().launch {
            val registrationId = getRegistrationData()?.registrationId ?: return@launch
            startCooldown()
            registrationRepository.sendRegistrationCodes(registrationId)
        }
        this.jobs.add(job)
    }

    /**
     * Cancels the NMLS lookup before clearing its LiveData, so a late result cannot fill the
     * fields again.
     */
    fun reset() {
        localStorage.registrationData = null
        cancelNmlsCheck()
        cancelCooldownTimer()
        fieldsAccepted.value = false
        isIdentityVerified.value = false
        isNmlsChecking.value = false
        loadingMutable.value = false
        passwordError.value = ""
        emailError.value = ""
        usernameError.value = ""
        nmlsIdError.value = ""
        phoneError.value = ""
        nmlsInfo.value = null
        identityForm.clear()
        isCooldownActive.value = false
        maxAttemptsReached.value = false
        smsDestination.value = NONE
        codeError.value = ""
        registrationData = null
        codeAttempts = 0
    }

    /**
     * The lookup job and the timer are not in jobs, so they are cancelled here by hand.
     */
    override fun onCleared() {
        super.onCleared()
        cancelNmlsCheck()
        cancelCooldownTimer()
    }

    fun setRegistrationData(data: RegistrationData?) { registrationData = data }

    /**
     * Credentials are stored in identityForm before the request, so they stay stored even if
     * validation fails.
     */
    fun submitRegistrationFields(email: String, username: String, password: String) {
        identityForm.email = email
        identityForm.username = username
        identityForm.password = password

        val job = createCoroutineScope().launch {
            loadingMutable.value = true
            try {
                registrationRepository.validateRegistration(email, username, password)
                // fieldsAccepted is set only when the request succeeds. loadingMutable tracks the
                // request itself.
                fieldsAccepted.value = true
            }
            catch (e: ControlledException) { showControlledErrors(e) }
            loadingMutable.value = false
        }
        this.jobs.add(job)
    }

    fun formatDateOfBirth(date: Date): String = birthdayHelper.formatDate(date)

    /**
     * The date of birth is converted before the try, so a conversion exception is not handled by
     * the ControlledException catch.
     */
    fun verifyIdentity(nmlsId: String, license: String, dob: String, zip: String, phone: String) {
        val job = createCoroutineScope().launch {
            loadingMutable.value = true
            val serverDobFormat = birthdayHelper.toIsoDate(dob)
            try {
                // The NMLS ID is looked up again only when no lookup result is held. The save runs
                // whether or not that lookup returned data.
                if (nmlsInfo.value == null) {
                    val nmlsInfo = fetchNmlsIdInfo(nmlsId)
                    updateNmlsInfo(nmlsInfo)
                }
                val registrationResponse = registrationRepository.saveRegistration(
                    nmlsId, license, serverDobFormat, zip, phone,
                    identityForm.email, identityForm.username, identityForm.password,
                    identityForm.firstName, identityForm.lastName, 0L
                )
                // The qualified name is needed because the local val on the line above hides the
                // property.
                this@RegistrationViewModel.registrationResponse = registrationResponse
                // These form fields are updated only after a successful save, so a failed save
                // leaves the earlier values in place.
                identityForm.license = license
                identityForm.dob = serverDobFormat
                identityForm.zip = zip
                identityForm.phone = phone
                identityForm.userId = registrationResponse.id
                // Sets the registration data whose ID confirmCode and resendCode send.
                setRegistrationData(identityForm.toRegistrationData())
                startCooldown()
                isIdentityVerified.value = true
            }
            catch (e: ControlledException) { showControlledErrors(e) }
            loadingMutable.value = false
        }
        this.jobs.add(job)
    }
}
