package app.di2;

import com.callebex.socialmedia.refactor.api.rss.RssApi;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

import retrofit2.Retrofit;

public final class RssServiceProvider implements DependencyFactory {
  /**
   * Builds the RssApi from the given Retrofit via NetworkModule.provideRssApi.
   */
  public static RssApi provideRssService(Retrofit retrofit) {
    return Preconditions.d(NetworkModule.INSTANCE.provideRssApi(retrofit));
  }
}
