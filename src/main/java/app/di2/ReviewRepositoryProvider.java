package app.di2;

import com.callebex.socialmedia.refactor.api.askforreviews.AskForReviewsService;
import com.callebex.socialmedia.refactor.api.posts.PostsService;
import com.callebex.socialmedia.refactor.repository.BusinessListingRepository2;

import dagger.internal.Preconditions;

public final class ReviewRepositoryProvider {
  /**
   * Returns BusinessListingRepository2 from RepositoryModule.providePostsRepository, which
   * receives the PostsService and the AskForReviewsService in that order.
   */
  public static BusinessListingRepository2 provideReviewRepository(PostsService postsService,
      AskForReviewsService ratingService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePostsRepository(postsService,
        ratingService));
  }
}
