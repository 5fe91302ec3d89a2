/*
 * Maps the RSS operations onto HTTP routes under los/{nmlsId}/social-media/posts, which Retrofit
 * turns into calls from the annotations. @Path arguments fill the braces in each route, @Query
 * arguments are appended to the URL, and @Body lists pass through the configured converter. Every
 * call except deleteFeed returns a Retrofit Response, so an error status comes back as a value the
 * caller must check instead of as an exception.
 */
package com.callebex.socialmedia.refactor.api.rss;

import com.callebex.socialmedia.server.response.CountObj;
import com.callebex.socialmedia.server.response.LinkPreview;
import com.callebex.socialmedia.server.response.RssFeed;
import com.callebex.socialmedia.server.response.RssFeedDetails;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RssService {
   @GET("los/{nmlsId}/social-media/posts/link-preview")
   Object fetchLinkPreview(@Path("nmlsId") String nmlsId, @Query("url") String url, Continuation<? super Response<List<LinkPreview>>> continuation);

   @GET("los/{nmlsId}/social-media/posts/rss/feeds/badge")
   Object getBadgeCount(@Path("nmlsId") String nmlsId, Continuation<? super Response<CountObj>> continuation);

   @POST("los/{nmlsId}/social-media/posts/rss/feeds")
   Object saveFeeds(@Path("nmlsId") String nmlsId, @Body List<RssFeed> feeds, Continuation<Response<Unit>> continuation);

   @GET("los/{nmlsId}/social-media/posts/rss/feeds/default")
   Object getDefaultFeeds(@Path("nmlsId") String nmlsId, Continuation<? super Response<List<RssFeed>>> continuation);

   @GET("los/{nmlsId}/social-media/posts/rss/feeds")
   Object getFeeds(@Path("nmlsId") String nmlsId, Continuation<? super Response<List<RssFeed>>> continuation);

   @DELETE("los/{nmlsId}/social-media/posts/rss/feeds")
   Object deleteFeed(@Path("nmlsId") String nmlsId, @Query("url") String url, Continuation<Unit> continuation);

   @GET("los/{nmlsId}/social-media/posts/rss/feeds/content/items/{id}")
   Object getFeedDetails(@Path("nmlsId") String nmlsId, @Path("id") long itemId, Continuation<? super Response<RssFeedDetails>> continuation);

   @GET("los/{nmlsId}/social-media/posts/rss/feeds/content")
   Object getFeedContentItems(@Path("nmlsId") String nmlsId, @Query("page") int page, @Query("size") int size, @Query("sort") String sort, Continuation<? super Response<List<RssFeedDetails>>> continuation);
}
