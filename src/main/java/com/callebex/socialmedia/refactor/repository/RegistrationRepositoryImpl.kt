/*
 * Implements RegistrationService as a thin pass-through to RegistrationApi. Flat parameter lists
 * become the RegistrationData and RegistrationValidationBody request objects on the way through.
 * Nothing is caught or retried, so any failure from the API, including ControlledException,
 * reaches the caller. Most methods identify a registration by a Long id, but validateRegistration
 * takes it as a String.
 */
package com.callebex.socialmedia.refactor.repository

import app.api.RegistrationService
import com.callebex.socialmedia.data.exception.ControlledException
import com.callebex.socialmedia.refactor.api.register.RegistrationApi
import com.callebex.socialmedia.server.request.RegistrationData
import com.callebex.socialmedia.server.request.RegistrationValidationBody
import com.callebex.socialmedia.server.response.RegistrationDetailsResponse
import com.callebex.socialmedia.server.response.RegistrationResponse

class RegistrationRepositoryImpl(
    private val registrationService: RegistrationApi
) : RegistrationService {

    @Throws(ControlledException::class)
    override suspend fun verifyRegistrationCode(id: Long, lang: String): RegistrationResponse {
        return registrationService.verifyRegistrationCode(id, lang)
    }

    @Throws(ControlledException::class)
    override suspend fun getIndividualValidation(lang: String): RegistrationDetailsResponse {
        return registrationService.getIndividualValidation(lang)
    }

    override suspend fun getRegistration(id: Long): RegistrationResponse {
        return registrationService.getRegistration(id)
    }

    override suspend fun sendRegistrationCodes(id: Long) {
        registrationService.sendRegistrationCodes(id)
    }

    /**
     * All eleven arguments reach RegistrationData by position, and ten of them are Strings.
     * Swapping two of them still compiles but puts the values in the wrong fields.
     */
    @Throws(ControlledException::class)
    override suspend fun saveRegistration(address: String, address_2: String, city: String, contact: String, email: String, fax: String, linkToLenders: String, phone: String, title: String, url: String, id: Long): RegistrationResponse {
        return registrationService.createRegistration(RegistrationData(address, address_2, city, contact, email, fax, linkToLenders, phone, title, url, id))
    }

    @Throws(ControlledException::class)
    override suspend fun validateRegistration(lang: String, id: String, status: String) {
        registrationService.validateRegistration(RegistrationValidationBody(lang, id, status))
    }
}
