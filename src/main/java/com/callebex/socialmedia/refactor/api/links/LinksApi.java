package com.callebex.socialmedia.refactor.api.links;

import com.callebex.socialmedia.server.response.SocialLink;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * One endpoint that takes all the optional params: a {@code null}
 * nullable boolean is left out of the query.
 */
public interface LinksApi {

    /**
     * Retrofit drops a query whose value is null, so only includeRemoved is always sent. The query
     * name here is mortgageRelated, not mortgage.
     */
    @GET("los/{nmlsId}/social-media/links")
    Object getLinks(
            @Path("nmlsId") String nmlsId,
            @Query("includeRemoved") boolean includeRemoved,
            @Query("publishable") Boolean publishable,
            @Query("publishableTypes") Boolean publishableTypes,
            @Query("mortgageRelated") Boolean mortgageRelated,
            Continuation<? super Response<List<SocialLink>>> continuation);
}
