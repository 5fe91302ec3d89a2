package auth;

import com.callebex.socialmedia.server.response.UserData;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

/**
 * Logs in with a username and password. The raw Response is handed back, so callers read the
 * status, the error body and the Set-Cookie headers themselves.
 */
public interface AuthRepository {
   Object fetchUserData(String username, String password, Continuation<? super Response<UserData>> continuation);
}
