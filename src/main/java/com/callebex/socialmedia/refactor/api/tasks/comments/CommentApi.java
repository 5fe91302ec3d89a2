/*
 * Declares two paginated Retrofit endpoints that load comments on an archived post, either for the
 * whole content or for one sub-content item beneath it. Both resolve, through the trailing
 * Continuation, to a Response holding a list of Comment.Content.
 */
package com.callebex.socialmedia.refactor.api.tasks.comments;

import com.callebex.socialmedia.server.response.Comment;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CommentApi {
    /**
     * Extends the content-comments path with sub-content/{subContentId}. The int version is
     * written into the path as its decimal text, and page and size go into the query string.
     */
    @GET("los/{nmlsId}/social-media/archive/{smAccountId}/{contentType}/{contentId}/{version}/sub-content/{subContentId}/comments")
    Object fetchSubContentComments(@Path("nmlsId") String nmlsId, @Path("smAccountId") String smAccountId, @Path("contentType") String contentType, @Path("contentId") String contentId, @Path("version") int version, @Path("subContentId") String subContentId, @Query("page") int page, @Query("size") int size, Continuation<? super Response<List<Comment.Content>>> continuation);

    @GET("los/{nmlsId}/social-media/archive/{smAccountId}/{contentType}/{contentId}/{version}/comments")
    Object fetchContentComments(@Path("nmlsId") String nmlsId, @Path("smAccountId") String smAccountId, @Path("contentType") String contentType, @Path("contentId") String contentId, @Path("version") int version, @Query("page") int page, @Query("size") int size, Continuation<? super Response<List<Comment.Content>>> continuation);
}
