/*
 * Combines the PostsApi and the AskForReviewsRepository into a BusinessListingRepository2 through
 * RepositoryModule.providePostsRepository, passing them in that order; Dagger's provides check
 * throws a NullPointerException on null.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.askforreviews.AskForReviewsRepository;
import com.callebex.socialmedia.refactor.api.posts.PostsApi;
import com.callebex.socialmedia.refactor.repository.BusinessListingRepository2;

import dagger.internal.Preconditions;

public final class ReviewRepositoryProvider {
  public static BusinessListingRepository2 provideReviewRepository(PostsApi postsService,
      AskForReviewsRepository ratingService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePostsRepository(postsService,
        ratingService));
  }
}
