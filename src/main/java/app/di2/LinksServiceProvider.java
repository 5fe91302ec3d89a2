package app.di2;

import com.callebex.socialmedia.refactor.api.links.LinksApi;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

import retrofit2.Retrofit;

public final class LinksServiceProvider implements DependencyFactory {
  /**
   * Builds the LinksApi via NetworkModule.provideSocialLinksApi using the given Retrofit.
   */
  public static LinksApi provideLinksService(Retrofit retrofit) {
    return Preconditions.d(NetworkModule.INSTANCE.provideSocialLinksApi(retrofit));
  }
}
