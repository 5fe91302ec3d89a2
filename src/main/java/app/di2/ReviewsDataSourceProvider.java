/*
 * Turns a ReviewsService into a ReviewsApi through ServiceModule.provideReviewsService;
 * ReviewsUseCaseProvider takes that ReviewsApi, and null results throw.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.reviews.ReviewsApi;
import com.callebex.socialmedia.refactor.api.reviews.ReviewsService;

import dagger.internal.Preconditions;

public final class ReviewsDataSourceProvider {
  public static ReviewsApi provideReviewsDataSource(ReviewsService reviewsService) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideReviewsService(reviewsService));
  }
}
