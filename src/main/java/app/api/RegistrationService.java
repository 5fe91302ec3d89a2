/*
 * Declares suspending calls for sign-up: sending and verifying codes, loading, saving and
 * validating a registration, and reading validation details. The nested defaults helper fills in
 * userId when a caller leaves it out, then forwards to saveRegistration.
 */
package app.api;

import com.callebex.socialmedia.data.exception.ControlledException;
import com.callebex.socialmedia.server.response.RegistrationResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RegistrationService {

    Object verifyRegistrationCode(long userId,
                              String token,
                              Continuation<? super RegistrationResponse> continuation) throws ControlledException;

    Object getIndividualValidation(String token,
                                  Continuation<? super com.callebex.socialmedia.server.response.RegistrationDetailsResponse> continuation) throws ControlledException;

    /**
     * All ten string fields share one type, so their order must match this declaration; a swapped
     * pair still compiles.
     */
    Object saveRegistration(
            String token,
            String tagPage,
            String firstName,
            String surname,
            String companyName,
            String companyType,
            String companyNumber,
            String addressLine1,
            String city,
            String county,
            long userId,
            Continuation<? super RegistrationResponse> continuation
    ) throws ControlledException;

    /**
     * getRegistration and sendRegistrationCodes take only an id and no token.
     */
    Object getRegistration(long registrationId,
                              Continuation<? super RegistrationResponse> continuation);


    Object validateRegistration(String token,
                                    String type,
                                    String email,
                                    Continuation<? super Unit> continuation) throws ControlledException;

    Object sendRegistrationCodes(long userId,
                              Continuation<? super Unit> continuation);

    static final class RegistrationRepositoryDefaults {
        public static Object saveRegistration(RegistrationService obj, String token, String tagPage, String firstName, String surname, String companyName, String companyType, String companyNumber, String addressLine1, String city, String county, long userId, Continuation continuation, int mask, Object marker) throws ControlledException {
            // A non-null marker throws before saveRegistration is reached.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveRegistration");
            } else {
                // Bit 1024 is the eleventh argument, userId, counting token as bit 1; with that
                // bit set the call sends 0L instead, so mask 1024 with userId 42 saves with 0. No
                // other argument is substituted.
                return obj.saveRegistration(token, tagPage, firstName, surname, companyName, companyType, companyNumber, addressLine1, city, county, (mask & 1024) != 0 ? 0L : userId, continuation);
            }
        }
    }



}
