/*
 * Combines a ReviewsApi and a LinksService into the app.api ReviewService through
 * RepositoryModule.provideReviewsRepository, throwing a NullPointerException when that method
 * yields null.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.links.LinksService;
import com.callebex.socialmedia.refactor.api.reviews.ReviewsApi;

import dagger.internal.Preconditions;

import app.api.ReviewService;

public final class ReviewsUseCaseProvider {
  public static ReviewService provideReviewsUseCase(ReviewsApi dataSource, LinksService linksService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideReviewsRepository(dataSource,
        linksService));
  }
}
