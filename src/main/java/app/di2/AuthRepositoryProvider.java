/*
 * Builds the AuthRepository from an AuthService through
 * ServiceModule.provideAuthenticationService, and a null return raises a NullPointerException.
 */
package app.di2;

import auth.AuthRepository;
import auth.AuthService;

import dagger.internal.Preconditions;

public final class AuthRepositoryProvider {
  public static AuthRepository provideAuthRepository(AuthService authService) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAuthenticationService(authService));
  }
}
