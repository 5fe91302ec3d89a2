/*
 * Creates the AuthService from Retrofit through NetworkModule.provideAuthenticationApi, rejecting
 * null with a NullPointerException.
 */
package app.di2;

import auth.AuthService;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class AuthServiceProvider {
  public static AuthService provideAuthService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthenticationApi(retrofit));
  }
}
