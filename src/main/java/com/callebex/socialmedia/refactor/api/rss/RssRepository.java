/*
 * Declares the RSS operations for one nmlsId: link previews, a badge count, and saving, listing,
 * deleting and reading feeds and their items. Each method takes a Kotlin Continuation and returns
 * Object, which is how a Kotlin suspend function looks from Java. Results come as plain domain
 * values, not as Retrofit responses.
 */
package com.callebex.socialmedia.refactor.api.rss;

import com.callebex.socialmedia.server.response.LinkPreview;
import com.callebex.socialmedia.server.response.RssFeed;
import com.callebex.socialmedia.server.response.RssFeedDetails;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RssRepository {
   Object fetchLinkPreview(String nmlsId, String url, Continuation<? super LinkPreview> continuation);

   Object getBadgeCount(String nmlsId, Continuation<? super Integer> continuation);

   Object saveFeeds(String nmlsId, List<? extends RssFeed> feeds, Continuation<? super Boolean> continuation);

   Object getDefaultFeeds(String nmlsId, Continuation<? super List<? extends RssFeed>> continuation);

   Object getFeeds(String nmlsId, Continuation<? super List<? extends RssFeed>> continuation);

   Object deleteFeed(String nmlsId, String url, Continuation<? super Unit> continuation);

   Object getFeedDetails(String nmlsId, long id, Continuation<? super RssFeedDetails> continuation);

   /**
    * Takes no page, size or sort, unlike the service call of the same name, which needs all three.
    */
   Object getFeedContentItems(String nmlsId, Continuation<? super List<? extends RssFeedDetails>> continuation);
}
