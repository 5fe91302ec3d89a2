/*
 * Creates the SocialAccountsService2 from Retrofit through NetworkModule.provideSocialAccountsApi,
 * throwing a NullPointerException instead of returning a null API object.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.socialaccounts.SocialAccountsService2;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class SocialAccountsServiceProvider {
  public static SocialAccountsService2 provideSocialAccountsService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSocialAccountsApi(retrofit));
  }
}
