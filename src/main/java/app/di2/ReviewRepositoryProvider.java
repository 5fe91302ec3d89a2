package app.di2;

import com.callebex.socialmedia.refactor.api.askforreviews.AskForReviewsService;
import com.callebex.socialmedia.refactor.api.posts.PostsService;
import com.callebex.socialmedia.refactor.repository.BusinessListingRepository2;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

public final class ReviewRepositoryProvider implements DependencyFactory {
  /**
   * Returns BusinessListingRepository2 from RepositoryModule.providePostsRepository, which
   * receives the PostsService and the AskForReviewsService in that order.
   */
  public static BusinessListingRepository2 provideReviewRepository(PostsService postsService,
      AskForReviewsService ratingService) {
    return Preconditions.d(RepositoryModule.INSTANCE.providePostsRepository(postsService,
        ratingService));
  }
}
