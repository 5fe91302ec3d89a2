/*
 * Creates the LinksApi from Retrofit through NetworkModule.provideSocialLinksApi, throwing a
 * NullPointerException instead of returning null.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.links.LinksApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class LinksServiceProvider {
  public static LinksApi provideLinksService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSocialLinksApi(retrofit));
  }
}
