/*
 * Adapts the Retrofit RegistrationService to RegistrationApi, so that each HTTP response becomes
 * either its body or a thrown ControlledException. On a failed response the exception carries the
 * error body text. For individual validation, registration creation and input validation, that
 * text is also parsed through errorConverter into errorDetails by controlledException. A
 * successful response with a null body also throws, with only a message. Callers therefore get
 * either a result or a ControlledException from these checks.
 */
package com.callebex.socialmedia.refactor.api.register

import com.callebex.socialmedia.data.exception.ControlledException
import com.callebex.socialmedia.server.request.RegistrationData
import com.callebex.socialmedia.server.request.RegistrationValidationBody
import com.callebex.socialmedia.server.response.Error
import com.callebex.socialmedia.server.response.RegistrationDetailsResponse
import com.callebex.socialmedia.server.response.RegistrationResponse

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Response

class RegisterRetrofitService(private val api: RegistrationService, private val errorConverter: Converter<ResponseBody, Error>)
                : RegistrationApi {

    /**
     * Reads the one-shot error body once: its text, and the errorDetails parsed from that same
     * text. errorDetails stays null when there is no error body or the converter returns null.
     */
    private fun controlledException(message: String, response: Response<*>): ControlledException {
        val errorBody = response.errorBody()
        val errorText = errorBody?.string()
        // ResponseBody.create rebuilds a body from the text already read, because string()
        // consumes the original body and the converter needs a fresh one with the same content
        // type.
        val errorDetails = errorText?.let {  errorConverter.convert(ResponseBody.create(errorBody.contentType(), it))?.errorDetails }
        return ControlledException(message, errorText, errorDetails)
    }

    override suspend fun getIndividualValidation(nmlsLicenseId: String): RegistrationDetailsResponse {
        val response = api.getIndividualValidation(nmlsLicenseId)

        if(!response.isSuccessful) {
            throw controlledException("Could not retrieve Registration Data for Individual", response)

        }
        // A successful response with an empty body still fails, but with no error text, because
        // there is no error body to read.
        return response.body() ?: throw ControlledException("Could not retrieve Registration Data for Individual")
    }

    override suspend fun createRegistration(registrationData: RegistrationData): RegistrationResponse {
        val response = api.createRegistration(registrationData)

        if(!response.isSuccessful) {
            throw controlledException("Could not save Registration Data", response)
        }
        return response.body() ?: throw ControlledException("Could not save Registration Data")
    }

    override suspend fun getRegistration(id: Long): RegistrationResponse {
        val response = api.getRegistration(id)

        if(!response.isSuccessful) {
            // Unlike the controlledException path, only the raw error text is passed here, with no
            // parsed errorDetails.
            throw ControlledException("Could not retrieve Registration Data", response.errorBody()?.string())
        }
        return response.body() ?: throw ControlledException("Could not retrieve Registration Data")
    }

    /**
     * Returns nothing on success, and any response body is ignored.
     */
    override suspend fun sendRegistrationCodes(id: Long) {
        val response = api.sendRegistrationCodes(id)

        if(!response.isSuccessful) {
            throw ControlledException("Could not Resent Code", response.errorBody()?.string())
        }
    }

    override suspend fun verifyRegistrationCode(id: Long, code: String): RegistrationResponse {
        val response = api.verifyRegistrationCode(id, code)

        if(!response.isSuccessful) {
            // A 422 status is reported as the literal text "422" in place of the body text, which
            // lets callers match that status by its text. Other failures carry the raw body text.
            val errorMessage = if(response.code() == 422) "422" else response.errorBody()?.string()
            throw ControlledException("Could not Finish Registration", errorMessage)
        }
        return response.body() ?: throw ControlledException("Could not Finish Registration")
    }

    override suspend fun validateRegistration(registrationValidationBody: RegistrationValidationBody) {
        val response = api.validateRegistration(registrationValidationBody)
        if(!response.isSuccessful) {
            // Success needs no body here, so only a failed response produces an exception.
            throw controlledException("Could not Validate Registration Input", response)
        }
    }
}
