/*
 * Creates the api.rss RssService, not the app.api one, from Retrofit through
 * NetworkModule.provideRssApi, rejecting null with a NullPointerException.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.rss.RssService;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RssServiceProvider {
  public static RssService provideRssService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRssApi(retrofit));
  }
}
