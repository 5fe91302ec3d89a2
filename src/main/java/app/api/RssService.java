/*
 * Declares one suspending call that resolves to the RSS feed details for a long id.
 */
package app.api;

import com.callebex.socialmedia.server.response.RssFeedDetails;

import kotlin.coroutines.Continuation;

public interface RssService {

    Object getRssFeed(String token,
                   long id,
                   Continuation<? super RssFeedDetails> continuation);
}
