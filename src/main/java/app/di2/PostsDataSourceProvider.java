/*
 * Turns a PostsService into the PostsApi through ServiceModule.providePostsService; the
 * LinksPostsUseCase and ReviewRepository providers take that PostsApi.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.posts.PostsApi;
import com.callebex.socialmedia.refactor.api.posts.PostsService;

import dagger.internal.Preconditions;

public final class PostsDataSourceProvider {
  public static PostsApi providePostsDataSource(PostsService postsService) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.providePostsService(postsService));
  }
}
