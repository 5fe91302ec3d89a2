/*
 * Mutable holder for the registration form fields. Every field starts empty, or 0 for userId, and
 * can be reset with clear. The holder is turned into a RegistrationData request by
 * toRegistrationData.
 */
package com.callebex.socialmedia.refactor.ui.register.verify

import com.callebex.socialmedia.server.request.RegistrationData

class RegistrationFormData(
    var email: String = "",
    var username: String = "",
    var password: String = "",
    var nmlsId: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var license: String = "",
    var dob: String = "",
    var zip: String = "",
    var phone: String = "",
    var userId: Long = 0L,
) {
    /**
     * Sets every field back to its constructor default, leaving the same state as a new instance.
     */
    fun clear() {
        email = ""
        username = ""
        password = ""
        nmlsId = ""
        firstName = ""
        lastName = ""
        license = ""
        dob = ""
        zip = ""
        phone = ""
        userId = 0L
    }

    /**
     * Arguments are passed by position, so this order must match the RegistrationData
     * constructor's parameter order.
     */
    fun toRegistrationData(): RegistrationData = RegistrationData(
        nmlsId,
        license,
        dob,
        zip,
        phone,
        email,
        username,
        password,
        firstName,
        lastName,
        userId
    )
}
