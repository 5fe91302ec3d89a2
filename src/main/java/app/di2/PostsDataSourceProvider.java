package app.di2;

import com.callebex.socialmedia.refactor.api.posts.PostsApi;
import com.callebex.socialmedia.refactor.api.posts.PostsService;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

public final class PostsDataSourceProvider implements DependencyFactory {
  /**
   * Adapts a PostsApi into the PostsService data source via ServiceModule; nothing is cached here.
   */
  public static PostsService providePostsDataSource(PostsApi postsService) {
    return Preconditions.d(ServiceModule.INSTANCE.providePostsService(postsService));
  }
}
