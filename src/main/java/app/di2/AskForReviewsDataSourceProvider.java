/*
 * Wraps an AskForReviewsAPI into an AskForReviewsRepository through
 * ServiceModule.provideAskForReviewsService; AskForReviewsServiceProvider produces that API type,
 * and a null result throws.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.askforreviews.AskForReviewsAPI;
import com.callebex.socialmedia.refactor.api.askforreviews.AskForReviewsRepository;

import dagger.internal.Preconditions;

public final class AskForReviewsDataSourceProvider {
  public static AskForReviewsRepository provideAskForReviewsDataSource(AskForReviewsAPI ratingService) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAskForReviewsService(ratingService));
  }
}
