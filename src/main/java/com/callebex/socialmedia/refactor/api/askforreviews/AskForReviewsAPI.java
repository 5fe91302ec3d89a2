package com.callebex.socialmedia.refactor.api.askforreviews;

import com.callebex.socialmedia.server.request.BusinessListingSmsReviewBody;
import com.callebex.socialmedia.server.response.BusinessListingSmsReview;
import com.callebex.socialmedia.server.response.BusinessListingSmsReviewFull;
import com.callebex.socialmedia.server.response.locations.MyBusinessLocation;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Retrofit endpoints for asking customers for reviews by SMS. Results are the bodies themselves,
 * so a non-2xx status is thrown as an HttpException.
 */
public interface AskForReviewsAPI {
    @GET("los/{nmlsId}/social-media/googlemb/connected-locations-cached")
    Object getMyBusinessesListCached(@Path("nmlsId") String nmlsId, Continuation<? super List<MyBusinessLocation>> continuation);

    @GET("los/{nmlsId}/social-media/business-listing/sms-review")
    Object getBusinessListingSmsReviewFull(@Path("nmlsId") String nmlsId, Continuation<? super BusinessListingSmsReviewFull> continuation);

    @PUT("los/{nmlsId}/social-media/business-listing/sms-review")
    Object postBusinessListingSmsReview(@Path("nmlsId") String nmlsId, @Body BusinessListingSmsReview review, Continuation<? super Unit> continuation);

    /**
     * The reply's text is the SMS to send: the stored template with the listing URL filled in.
     */
    @POST("los/{nmlsId}/social-media/business-listing/sms-review/request")
    Object requestBusinessListingSmsReview(@Path("nmlsId") String nmlsId, @Body BusinessListingSmsReviewBody body, Continuation<? super BusinessListingSmsReview> continuation);
}
