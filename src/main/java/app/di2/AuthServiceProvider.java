package app.di2;

import auth.AuthService;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

import retrofit2.Retrofit;

public final class AuthServiceProvider implements DependencyFactory {
  /**
   * Builds the auth.AuthService via NetworkModule.provideAuthenticationApi using the given
   * Retrofit.
   */
  public static AuthService provideAuthService(Retrofit retrofit) {
    return Preconditions.d(NetworkModule.INSTANCE.provideAuthenticationApi(retrofit));
  }
}
