/*
 * Declares Retrofit endpoints that list the Google My Business locations of an nmlsId and finish a
 * connect or a reconnect. The two reads resume with a raw Response holding a MyBusinessLocation
 * list. The two finishing POSTs carry a body and resume with an unconverted ResponseBody.
 */
package com.callebex.socialmedia.refactor.api.mybusiness;

import com.callebex.socialmedia.server.request.GoogleMbLocations;
import com.callebex.socialmedia.server.request.ReconnectGoogleMbBody;
import com.callebex.socialmedia.server.response.locations.MyBusinessLocation;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Raw endpoint shapes for [MyBusinessService]. Endpoints return raw
 * {@link Response} from Retrofit.
 */
public interface MyBusinessApi {

    /**
     * Path ends in connected-locations-cached, unlike the plain locations read below, though both
     * decode to the same list type.
     */
    @GET("los/{nmlsId}/social-media/googlemb/connected-locations-cached")
    Object getConnectedLocationsCached(@Path("nmlsId") String nmlsId, Continuation<? super Response<List<MyBusinessLocation>>> continuation);

    @GET("los/{nmlsId}/social-media/googlemb/locations")
    Object getGoogleMbLocations(@Path("nmlsId") String nmlsId, Continuation<? super Response<List<MyBusinessLocation>>> continuation);

    @POST("los/{nmlsId}/social-media/connect/googlemb/finish")
    Object finishGoogleMbConnect(@Path("nmlsId") String nmlsId, @Body GoogleMbLocations body, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Reconnect takes a ReconnectGoogleMbBody on a path parallel to the connect finish, not
     * GoogleMbLocations.
     */
    @POST("los/{nmlsId}/social-media/reconnect/googlemb/finish")
    Object finishGoogleMbReconnect(@Path("nmlsId") String nmlsId, @Body ReconnectGoogleMbBody body, Continuation<? super Response<ResponseBody>> continuation);
}
