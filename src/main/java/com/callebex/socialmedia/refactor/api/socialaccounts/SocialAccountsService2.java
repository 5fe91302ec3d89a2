/*
 * Retrofit routes for publisher requests and links, social discoveries and attestation, social
 * connections and media links; every route but env sits under los/{nmlsId}. Retrofit fills each
 * {name} in a route from the @Path argument with that name and appends @Query arguments to the
 * URL. Calls that return a Response report an error status through that Response. removeLinkUser
 * and connectPartner return Unit instead, so an error status there throws an HttpException.
 * Several routes are reached by more than one method, as noted at each one.
 */
package com.callebex.socialmedia.refactor.api.socialaccounts;

import com.callebex.socialmedia.server.request.AddPostsPublishersUsersBody;
import com.callebex.socialmedia.server.request.MortgageRelatedBody;
import com.callebex.socialmedia.server.request.SaveMediaLinkBody;
import com.callebex.socialmedia.server.request.SocialBody;
import com.callebex.socialmedia.server.request.UpdateMediaLinkBody;
import com.callebex.socialmedia.server.response.AvailablePublisher;
import com.callebex.socialmedia.server.response.CountObj;
import com.callebex.socialmedia.server.response.EnvResponse;
import com.callebex.socialmedia.server.response.FacebookResponse;
import com.callebex.socialmedia.server.response.PostsPublishersCompany;
import com.callebex.socialmedia.server.response.PostsPublishersCompanyUser;
import com.callebex.socialmedia.server.response.PublisherRequest;
import com.callebex.socialmedia.server.response.SocialDiscovery;
import com.callebex.socialmedia.server.response.SocialLink;
import com.callebex.socialmedia.server.response.ValueResponse;
import com.callebex.socialmedia.server.response.socialdiscovery.AttestationStatusDTO;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SocialAccountsService2 {
   /**
    * Uses the same env route as SessionService.getEnvironment, resolved against this client's base
    * URL.
    */
   @GET("env")
   Object getEnvironment(Continuation<? super Response<EnvResponse>> continuation);

   @GET("los/{nmlsId}/social-media/posts/publishers/requests")
   Object getPublisherRequests(@Path("nmlsId") String nmlsId, Continuation<? super Response<List<PublisherRequest>>> continuation);

   @GET("los/{nmlsId}/social-media/posts/publishers/links/{linkId}/users")
   Object getLinkUsers(@Path("nmlsId") String nmlsId, @Path("linkId") long linkId, Continuation<? super Response<List<PostsPublishersCompanyUser>>> continuation);

   @GET("los/{nmlsId}/social-media/posts/publishers/links/{linkId}/companies/{tpoId}/available-users")
   Object getAvailableUsers(@Path("nmlsId") String nmlsId, @Path("linkId") long linkId, @Path("tpoId") long tpoId, Continuation<? super Response<List<AvailablePublisher>>> continuation);

   @PUT("los/{nmlsId}/social-discoveries/{discoveryId}/dismissal")
   Object dismissDiscovery(@Path("nmlsId") String nmlsId, @Path("discoveryId") String discoveryId, Continuation<? super Response<ResponseBody>> continuation);

   /**
    * Shares its route with getAttestationStatus; only the HTTP verb tells the POST that submits
    * apart from the GET that reads.
    */
   @POST("los/{nmlsId}/social-discoveries/discoveryattestationstatus")
   Object submitAttestationStatus(@Path("nmlsId") String nmlsId, Continuation<? super Response<ResponseBody>> continuation);

   @PUT("los/{nmlsId}/social-discoveries/{discoveryId}/confirmation")
   Object confirmDiscovery(@Path("nmlsId") String nmlsId, @Path("discoveryId") String discoveryId, Continuation<? super Response<ResponseBody>> continuation);

   /**
    * listActionableDiscoveries sends the same GET, with the same parameters and the same result
    * type.
    */
   @GET("los/{nmlsId}/social-discoveries/actionable")
   Object getActionableDiscoveries(@Path("nmlsId") String nmlsId, Continuation<? super Response<List<SocialDiscovery>>> continuation);

   @GET("los/{nmlsId}/social-media/posts/publishers/links/{linkId}/count")
   Object getLinkCount(@Path("nmlsId") String nmlsId, @Path("linkId") long linkId, Continuation<? super Response<CountObj>> continuation);

   @DELETE("los/{nmlsId}/social-media/posts/publishers/links/{linkId}/users/{userId}")
   Object removeLinkUser(@Path("nmlsId") String nmlsId, @Path("linkId") long linkId, @Path("userId") long userId, Continuation<? super Unit> continuation);

   @GET("los/{nmlsId}/social-discoveries/discoveryattestationstatus")
   Object getAttestationStatus(@Path("nmlsId") String nmlsId, Continuation<? super Response<AttestationStatusDTO>> continuation);

   @POST("los/{nmlsId}/social-media/connect/facebook")
   Object connectFacebook(@Path("nmlsId") String nmlsId, @Body SocialBody body, Continuation<? super Response<FacebookResponse>> continuation);

   @GET("los/{nmlsId}/social-discoveries/attestation/text")
   Object getAttestationText(@Path("nmlsId") String nmlsId, Continuation<? super Response<ValueResponse>> continuation);

   @GET("los/{nmlsId}/social-media/posts/publishers/links/{linkId}/companies")
   Object getLinkCompanies(@Path("nmlsId") String nmlsId, @Path("linkId") long linkId, Continuation<? super Response<List<PostsPublishersCompany>>> continuation);

   @PUT("los/{nmlsId}/social-media/posts/publishers/requests/{id}/decline")
   Object declinePublisherRequest(@Path("nmlsId") String nmlsId, @Path("id") long id, Continuation<? super Response<ResponseBody>> continuation);

   @GET("los/{nmlsId}/social-discoveries/actionable")
   Object listActionableDiscoveries(@Path("nmlsId") String nmlsId, Continuation<? super Response<List<SocialDiscovery>>> continuation);

   @PUT("los/{nmlsId}/social-media/posts/publishers/requests/{id}/accept")
   Object acceptPublisherRequest(@Path("nmlsId") String nmlsId, @Path("id") long id, Continuation<? super Response<ResponseBody>> continuation);

   /**
    * The whole List goes through the configured converter as one request body.
    */
   @PUT("los/{nmlsId}/social-media/links/mortgage-related")
   Object updateMortgageRelatedLinks(@Path("nmlsId") String nmlsId, @Body List<MortgageRelatedBody> links, Continuation<? super Response<ResponseBody>> continuation);

   @POST("los/{nmlsId}/social-media/link")
   Object saveMediaLink(@Path("nmlsId") String nmlsId, @Body SaveMediaLinkBody body, Continuation<? super Response<SocialLink>> continuation);

   /**
    * toConnect is sent as the query parameter active, and because it is a boxed Boolean, Retrofit
    * leaves the parameter out if it is null. The result is Unit, so an error status throws an
    * HttpException.
    */
   @POST("los/{nmlsId}/social-media/connect/partner")
   Object connectPartner(@Path("nmlsId") String nmlsId, @Query("active") Boolean toConnect, Continuation<? super Unit> continuation);

   /**
    * saveMediaLink POSTs to link without an id, while this PUT addresses one link by linkId and
    * sends an UpdateMediaLinkBody.
    */
   @PUT("los/{nmlsId}/social-media/link/{linkId}")
   Object updateMediaLink(@Path("nmlsId") String nmlsId, @Path("linkId") long linkId, @Body UpdateMediaLinkBody body, Continuation<? super Response<SocialLink>> continuation);

   /**
    * The reply is a CountObj, which the repository exposes as an Integer.
    */
   @GET("los/{nmlsId}/social-media/posts/publishers/requests/badge")
   Object getRequestBadgeCount(@Path("nmlsId") String nmlsId, Continuation<? super Response<CountObj>> continuation);

   /**
    * A POST to the same route that getLinkUsers reads with a GET.
    */
   @POST("los/{nmlsId}/social-media/posts/publishers/links/{linkId}/users")
   Object addLinkUsers(@Path("nmlsId") String nmlsId, @Path("linkId") long linkId, @Body AddPostsPublishersUsersBody body, Continuation<? super Response<ResponseBody>> continuation);
}
