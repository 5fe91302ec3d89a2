/*
 * Declares Retrofit endpoints for post templates: listing companies and, for a given tpoId,
 * listing tags, searching templates, loading one template's details and sending a post built from
 * a template. Methods are Kotlin suspend signatures seen from Java and deliver retrofit2.Response
 * values through the trailing Continuation.
 */
package com.callebex.socialmedia.refactor.api.templates;

import com.callebex.socialmedia.server.request.NewPostBody;
import com.callebex.socialmedia.server.response.IdName;
import com.callebex.socialmedia.server.response.PostResponse;
import com.callebex.socialmedia.server.response.TemplateCompany;
import com.callebex.socialmedia.server.response.TemplateTpo;
import com.callebex.socialmedia.server.response.TemplateTpoDetails;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TemplateApi {
    @GET("los/{nmlsId}/social-media/posts/templates/companies")
    Object fetchTemplateCompanies(@Path("nmlsId") String nmlsId, Continuation<? super Response<List<TemplateCompany>>> continuation);

    @GET("los/{nmlsId}/social-media/posts/tpos/{tpoId}/templates/{templateId}")
    Object fetchTemplateDetails(@Path("nmlsId") String nmlsId, @Path("tpoId") long tpoId, @Path("templateId") long templateId, Continuation<? super Response<TemplateTpoDetails>> continuation);

    @GET("los/{nmlsId}/social-media/posts/tpos/{tpoId}/templates/tags")
    Object fetchTemplateTags(@Path("nmlsId") String nmlsId, @Path("tpoId") long tpoId, Continuation<? super Response<List<IdName>>> continuation);

    /**
     * Retrofit repeats a List query parameter once per element, so tagIds [3, 7] becomes
     * tagId=3&tagId=7. Null query values, such as a null folderId or query, are left out of the
     * URL, while page and size are always sent.
     */
    @GET("los/{nmlsId}/social-media/posts/tpos/{tpoId}/templates")
    Object fetchTemplates(@Path("nmlsId") String nmlsId, @Path("tpoId") long tpoId, @Query("tagId") List<Long> tagIds, @Query("q") String query, @Query("folderId") Long folderId, @Query("page") int page, @Query("size") int size, Continuation<? super Response<List<TemplateTpo>>> continuation);

    /**
     * The NewPostBody is serialized as the request body by the converter configured for Retrofit.
     * The reply is a typed PostResponse, unlike the ResponseBody returned by TaskApi's write
     * calls.
     */
    @POST("los/{nmlsId}/social-media/posts/tpos/{tpoId}/templates/{templateId}/sent")
    Object sendTemplatePost(@Path("nmlsId") String nmlsId, @Path("tpoId") long tpoId, @Path("templateId") long templateId, @Body NewPostBody newPostBody, Continuation<? super Response<PostResponse>> continuation);
}
