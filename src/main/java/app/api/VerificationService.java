package app.api;

import com.callebex.socialmedia.data.exception.ControlledException;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface VerificationService {

    /**
     * Each check resolves to a boxed Boolean through the continuation.
     */
    Object hasFeature(String token, Continuation<? super Boolean> continuation);

    Object isVerified(String token, Continuation<? super Boolean> continuation);

    Object isBlocked(String token, Continuation<? super Boolean> continuation);

    /**
     * Only deleteAccount declares checked exceptions, so Java callers must catch
     * ControlledException and IOException here.
     */
    Object deleteAccount(String token, Continuation<? super Unit> continuation) throws ControlledException, IOException;

    Object isAvailable(String token, Continuation<? super Boolean> continuation);

    Object canPost(String token, Continuation<? super Boolean> continuation);

    Object isLinked(String token, Continuation<? super Boolean> continuation);

}
