package app.api;

import com.callebex.socialmedia.data.exception.ControlledException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AuthService {

    /**
     * Takes only an email and resolves to a String.
     */
    Object getAuthToken(String email,
                        Continuation<? super String> continuation);

    /**
     * These calls declare ControlledException so that Java callers must catch it.
     */
    Object confirmEmail(String auth,
                        String token,
                        Continuation<? super Unit> continuation) throws ControlledException;

    /**
     * userId is a String here, while most other services take user ids as long.
     */
    Object resetPassword(String userId,
                  String token,
                  Continuation<? super Unit> continuation) throws ControlledException;


    Object changePassword(String newPassword,
                          String token,
                          Continuation<? super Unit> continuation) throws ControlledException;
}
