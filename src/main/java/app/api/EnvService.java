package app.api;

import com.callebex.socialmedia.server.response.EnvResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface EnvService {

    /**
     * getEnv takes no token, and logout resolves to Unit with nothing to read back.
     */
    Object getEnv(Continuation<? super EnvResponse> continuation);

    Object logout(Continuation<? super Unit> continuation);
}
