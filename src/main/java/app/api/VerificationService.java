/*
 * Declares suspending yes-or-no checks keyed by an nmlsId string, plus registration of a push
 * token.
 */
package app.api;

import com.callebex.socialmedia.data.exception.ControlledException;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface VerificationService {

    /**
     * Each check resolves to a boxed Boolean through the same nmlsId-only signature, so swapping
     * one call for another compiles unchanged.
     */
    Object hasSocialAccountIssues(String nmlsId, Continuation<? super Boolean> continuation);

    Object hasNewMessages(String nmlsId, Continuation<? super Boolean> continuation);

    Object hasNewReviews(String nmlsId, Continuation<? super Boolean> continuation);

    /**
     * Only registerPushToken declares checked exceptions, so Java callers must catch
     * ControlledException and IOException here.
     */
    Object registerPushToken(String pushToken, Continuation<? super Unit> continuation) throws ControlledException, IOException;

    Object hasOpenTasks(String nmlsId, Continuation<? super Boolean> continuation);

    Object hasPendingApprovals(String nmlsId, Continuation<? super Boolean> continuation);

    Object needsSocialWizard(String nmlsId, Continuation<? super Boolean> continuation);

}
