package app.di2;

import auth.AuthRepository;
import auth.AuthService;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

public final class AuthRepositoryProvider implements DependencyFactory {
  /**
   * Turns auth.AuthService into an AuthRepository, the type ForgotPasswordUseCaseProvider takes as
   * its first argument.
   */
  public static AuthRepository provideAuthRepository(AuthService authService) {
    return Preconditions.d(ServiceModule.INSTANCE.provideAuthenticationService(authService));
  }
}
