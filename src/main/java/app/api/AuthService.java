package app.api;

import com.callebex.socialmedia.data.exception.ControlledException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AuthService {

    /**
     * Takes only the NMLS id and resolves to a String.
     */
    Object getPhoneNumber(String nmlsId,
                          Continuation<? super String> continuation);

    /**
     * These calls declare ControlledException so that Java callers must catch it.
     */
    Object changePassword(String nmlsId,
                          String password,
                          Continuation<? super Unit> continuation) throws ControlledException;

    /**
     * The NMLS id is a String here, while most other services take user ids as long.
     */
    Object changeEmail(String nmlsId,
                  String email,
                  Continuation<? super Unit> continuation) throws ControlledException;


    Object changePhone(String nmlsId,
                       String phone,
                       Continuation<? super Unit> continuation) throws ControlledException;
}
