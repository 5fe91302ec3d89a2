/*
 * Suspend-style contract for the ask-for-reviews screens: each method takes the continuation
 * Kotlin passes to a suspend function and returns either its result or the suspension marker.
 * Every call is scoped by the nmlsId given first.
 */
package com.callebex.socialmedia.refactor.api.askforreviews;

import com.callebex.socialmedia.server.response.BusinessListingSmsReview;
import com.callebex.socialmedia.server.response.BusinessListingSmsReviewFull;
import com.callebex.socialmedia.server.response.locations.MyBusinessLocation;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The ask-for-reviews calls as Kotlin suspend functions, implemented by AskForReviewsService.
 */
public interface AskForReviewsRepository {
    /**
     * The wildcard list type lets an implementation hand over a List<MyBusinessLocation> from the
     * API unchanged.
     */
    Object getMyBusinessesListCached(String nmlsId, Continuation<? super List<? extends MyBusinessLocation>> continuation);

    Object getBusinessListingSmsReviewFull(String nmlsId, Continuation<? super BusinessListingSmsReviewFull> continuation);

    Object postBusinessListingSmsReview(String nmlsId, BusinessListingSmsReview review, Continuation<? super Unit> continuation);

    /**
     * Unlike the API call, it yields a plain String and takes the listing URL directly instead of
     * a request body.
     */
    Object getBusinessListingSmsReviewRequestText(String nmlsId, String listingUrl, Continuation<? super String> continuation);
}
