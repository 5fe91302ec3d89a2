/*
 * Declares suspending calls for message threads, review messages and social links. sendMessage and
 * markMessagesRead identify a thread by its id together with a linked tag id. The nested Defaults
 * helper lets callers omit getLinks flags: it puts default values in place of the flags whose bits
 * are set in a mask, then forwards to the interface method.
 */
package app.api;

import com.callebex.socialmedia.server.response.MessageThreadsData;
import com.callebex.socialmedia.server.response.ReviewMessage;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface InboxService {

    Object getMessageThreads(String searchTerm,
                             int linkedTagId,
                             int threadId,
                             Continuation<? super List<? extends MessageThreadsData>> continuation);

    Object sendMessage(String token,
                       long messageThreadId,
                       long linkedTagId,
                       String message,
                       Continuation<? super Unit> continuation);

    Object getReviewMessages(String token,
                             long socialId,
                             long socialTag,
                             Continuation<? super List<? extends ReviewMessage>> continuation);

    Object markMessagesRead(String token,
                            long messageThreadId,
                            long linkedTagId,
                            Continuation<? super Unit> continuation);

    /**
     * The three boxed Boolean flags can be passed as null, unlike the primitive ones.
     */
    Object getLinks(String token,
                    boolean includePost,
                    boolean includeReview,
                    Boolean includeInbox,
                    Boolean excludeTwitter,
                    boolean excludeTrustedReviews,
                    Boolean excludeFacebook,
                    Continuation<? super List<? extends com.callebex.socialmedia.server.response.SocialLink>> continuation);

    static final class Defaults {
        public static Object getLinks(InboxService obj, String token, boolean includePost, boolean includeReview, Boolean includeInbox, Boolean excludeTwitter, boolean excludeTrustedReviews, Boolean excludeFacebook, Continuation continuation, int mask, Object marker) {
            // A non-null marker is rejected before any call is made.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLinks");
            } else {
                // Bit values follow parameter position, and token at bit 1 is passed through
                // unchanged: mask 6 gives includePost true and includeReview false, while every
                // other flag keeps the caller's value.
                return obj.getLinks(token, (mask & 2) != 0 ? true : includePost, (mask & 4) != 0 ? false : includeReview, (mask & 8) != 0 ? Boolean.TRUE : includeInbox, (mask & 16) != 0 ? Boolean.TRUE : excludeTwitter, (mask & 32) != 0 ? true : excludeTrustedReviews, (mask & 64) != 0 ? Boolean.FALSE : excludeFacebook, continuation);
            }
        }
    }

}
