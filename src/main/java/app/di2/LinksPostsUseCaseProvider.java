/*
 * Combines a LinksService and a PostsApi into a PostService through
 * RepositoryModule.providePublisherRepository; PostsApi is the type PostsDataSourceProvider
 * returns, and a null result throws.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.links.LinksService;
import com.callebex.socialmedia.refactor.api.posts.PostsApi;

import dagger.internal.Preconditions;

import app.api.PostService;

public final class LinksPostsUseCaseProvider {
  public static PostService provideLinksPostsUseCase(LinksService linksService, PostsApi postDataSource) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePublisherRepository(linksService, postDataSource));
  }
}
