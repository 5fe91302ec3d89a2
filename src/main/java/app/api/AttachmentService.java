/*
 * Declares suspending account-recovery calls. The reset requests take a phone number and resolve
 * to a long, and the code checks and finishPasswordReset take a long request id with a code. Each
 * method returns its result directly, or suspends and later delivers it through the continuation.
 */
package app.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface AttachmentService {

    /**
     * Resolves to a retrofit Response of Unit, so only its status and headers carry information.
     */
    Object checkPublicEnvironment(Continuation<? super Response<Unit>> continuation);

    Object verifyPasswordCode(long requestId,
                              String code,
                        Continuation<? super Response<ResponseBody>> continuation);

    Object verifyUsernameCode(long requestId,
                              String code,
                    Continuation<? super String> continuation);

    Object fetchUserData(String token,
                         String userId,
                         Continuation<? super Response<com.callebex.socialmedia.server.response.UserData>> continuation);

    Object requestPasswordReset(String phone,
                                Continuation<? super Long> continuation);

    Object finishPasswordReset(long requestId,
                               String code,
                               String password,
                               Continuation<? super Unit> continuation);

    Object requestUsernameReset(String phone,
                                Continuation<? super Long> continuation);

}
