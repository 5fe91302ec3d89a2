package app.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Attachment and account calls as Kotlin suspend functions. Each returns either its result or the
 * suspension marker, and the value arrives through the continuation.
 */
public interface AttachmentService {

    /**
     * Response<Unit> carries only the status and headers, so there is no body to parse.
     */
    Object getStatus(Continuation<? super Response<Unit>> continuation);

    /**
     * The caller must close the ResponseBody after reading, or OkHttp keeps the connection.
     */
    Object downloadFile(long attachmentId,
                        String token,
                        Continuation<? super Response<ResponseBody>> continuation);

    Object getToken(long userId,
                    String email,
                    Continuation<? super String> continuation);

    Object fetchUserData(String token,
                         String userId,
                         Continuation<? super Response<com.callebex.socialmedia.server.response.UserData>> continuation);

    Object findUserId(String email,
                      Continuation<? super Long> continuation);

    Object updateProfile(long userId,
                         String token,
                         String name,
                         Continuation<? super Unit> continuation);

    Object findUserIdByToken(String token,
                             Continuation<? super Long> continuation);

}
