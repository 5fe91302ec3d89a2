/*
 * Creates the PostsService from Retrofit through NetworkModule.providePostsApi, throwing a
 * NullPointerException rather than returning null.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.posts.PostsService;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class PostsServiceProvider {
  public static PostsService providePostsService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePostsApi(retrofit));
  }
}
