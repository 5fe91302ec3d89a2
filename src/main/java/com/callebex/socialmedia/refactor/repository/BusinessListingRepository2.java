/*
 * Declares the data operations for business listings: loading locations, creating a review link
 * for one location, reading and updating review details, and fetching social links. Each is a
 * Kotlin suspend signature seen from Java, and updateReview resolves to Unit.
 */
package com.callebex.socialmedia.refactor.repository;

import com.callebex.socialmedia.server.response.BusinessListingSmsReview;
import com.callebex.socialmedia.server.response.BusinessListingSmsReviewFull;
import com.callebex.socialmedia.server.response.SocialLink;
import com.callebex.socialmedia.server.response.locations.MyBusinessLocation;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BusinessListingRepository2 {
    Object createReviewLink(String nmlsId, String locationId, Continuation<? super String> continuation);

    Object fetchLocations(String nmlsId, Continuation<? super List<? extends MyBusinessLocation>> continuation);

    Object fetchReviewDetails(String nmlsId, Continuation<? super BusinessListingSmsReviewFull> continuation);

    /**
     * The six flags are passed by position with no names to tell them apart, so swapping two
     * arguments still compiles but changes the request.
     */
    Object fetchSocialLinks(String nmlsId, boolean firstFilter, boolean secondFilter, boolean thirdFilter, boolean fourthFilter, boolean fifthFilter, boolean sixthFilter, Continuation<? super List<? extends SocialLink>> continuation);

    Object updateReview(String nmlsId, BusinessListingSmsReview review, Continuation<? super Unit> continuation);
}
