package auth;

import com.callebex.socialmedia.server.request.LoginBody;
import com.callebex.socialmedia.server.response.UserData;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The login call. The session comes back as Set-Cookie headers, which SaveCookiesInterceptor
 * stores; the body is the signed-in user.
 */
public interface AuthService {
   @POST("session/login")
   Object login(@Body LoginBody body, Continuation<? super Response<UserData>> continuation);
}
