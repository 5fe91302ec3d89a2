/*
 * Declares suspending calls for reviews: reading and updating review settings and sources, listing
 * review links and reviews, marking reviews read, fetching external review images, turning a
 * review into a post, and uploading or deleting review attachments. The nested defaults helper
 * lets callers omit the rating and image for prepareReviewPost, passing null for each one left
 * out.
 */
package app.api;

import com.callebex.socialmedia.server.request.ExternalReviewImage;
import com.callebex.socialmedia.server.response.Attachment;
import com.callebex.socialmedia.server.response.PostResponse;
import com.callebex.socialmedia.server.response.Review;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

public interface ReviewService {

    Object getReviewSettings(String token,
                             Continuation<? super com.callebex.socialmedia.server.request.LoExternalReviewsSettings> continuation);

    Object updateReviewSettings(String token,
                                com.callebex.socialmedia.server.request.LoExternalReviewsSettings settings,
                                Continuation<? super Unit> continuation);

    Object getReviewSources(String token,
                            Continuation<? super List<? extends com.callebex.socialmedia.server.response.ReviewSource>> continuation);

    /**
     * Mixes primitive and boxed flags: includeInbox, excludeTwitter and excludeFacebook can be
     * null, the others cannot.
     */
    Object getReviewLinks(String token,
                          boolean excludeRss,
                          boolean excludeReview,
                          Boolean includeInbox,
                          Boolean excludeTwitter,
                          boolean excludeTrustedReviews,
                          Boolean excludeFacebook,
                          Continuation<? super List<? extends com.callebex.socialmedia.server.response.SocialLink>> continuation);


    Object markReviewsRead(String token,
                             Continuation<? super Unit> continuation);

    /**
     * page is a single int while perPage is a list of longs; replied is a boxed Boolean and so can
     * be null.
     */
    Object getReviews(String token,
                      int accountId,
                      int page,
                      List<Long> perPage,
                      List<String> status,
                      Boolean replied,
                      Continuation<? super List<? extends Review>> continuation);

    Object getExternalReviewImages(String token,
                                   long reviewId,
                                   Continuation<? super List<ExternalReviewImage>> continuation);

    /**
     * rating and image can be null, which is what the defaults helper passes when they are
     * omitted.
     */
    Object prepareReviewPost(String token,
                             Review review,
                             Review.ScoresItem rating,
                             ExternalReviewImage image,
                             Continuation<? super PostResponse> continuation);

    /**
     * The only upload here that declares ControlledException and IOException; the file goes as one
     * multipart part.
     */
    Object uploadReviewAttachment(
            String t,
            MultipartBody.Part file,
            Continuation<? super Attachment> continuation
    ) throws com.callebex.socialmedia.data.exception.ControlledException, IOException;


    Object deleteReviewImage(String token,
                             long postId,
                             long attachmentId,
                             Continuation<? super Unit> continuation
    );

    static final class ReviewsRepositoryDefaults {
        public static Object prepareReviewPost(ReviewService obj, String token, Review review, Review.ScoresItem rating, ExternalReviewImage image, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: prepareReviewPost");
            } else {
                // Bits 4 and 8 mark the third and fourth arguments, rating and image: mask 12
                // replaces both with null, while mask 4 keeps the given image and drops only the
                // rating.
                return obj.prepareReviewPost(token, review, (mask & 4) != 0 ? null : rating, (mask & 8) != 0 ? null : image, continuation);
            }
        }
    }

}
