/*
 * Declares the registration steps the app calls with unwrapped results: creating and validating a
 * registration, checking an individual by nmlsId, sending codes and verifying one, and reading a
 * registration back by its numeric id. Methods follow the Kotlin suspend convention with a
 * trailing Continuation. Four of the six are declared to throw ControlledException;
 * getRegistration and sendRegistrationCodes are not.
 */
package com.callebex.socialmedia.refactor.api.register;

import com.callebex.socialmedia.data.exception.ControlledException;
import com.callebex.socialmedia.server.request.RegistrationData;
import com.callebex.socialmedia.server.request.RegistrationValidationBody;
import com.callebex.socialmedia.server.response.RegistrationDetailsResponse;
import com.callebex.socialmedia.server.response.RegistrationResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RegistrationApi {
    Object createRegistration(RegistrationData registrationData, Continuation<? super RegistrationResponse> continuation) throws ControlledException;

    Object getIndividualValidation(String nmlsId, Continuation<? super RegistrationDetailsResponse> continuation) throws ControlledException;

    Object getRegistration(long id, Continuation<? super RegistrationResponse> continuation);

    Object sendRegistrationCodes(long id, Continuation<? super Unit> continuation);

    Object validateRegistration(RegistrationValidationBody registrationValidationBody, Continuation<? super Unit> continuation) throws ControlledException;

    Object verifyRegistrationCode(long id, String code, Continuation<? super RegistrationResponse> continuation) throws ControlledException;
}
