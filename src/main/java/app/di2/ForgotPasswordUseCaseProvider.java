/*
 * Combines an AuthRepository, a ForgotPasswordService and a SessionRepository into an
 * AttachmentService through RepositoryModule.provideAuthRepository, throwing a
 * NullPointerException on a null result.
 */
package app.di2;

import auth.AuthRepository;

import com.callebex.socialmedia.refactor.api.authentication.forgot.ForgotPasswordService;
import com.callebex.socialmedia.refactor.api.session.SessionRepository;

import dagger.internal.Preconditions;

import app.api.AttachmentService;

public final class ForgotPasswordUseCaseProvider {
  /**
   * Each input type has its own provider here: AuthRepositoryProvider,
   * ForgotPasswordDataSourceProvider and SessionDataSourceProvider.
   */
  public static AttachmentService provideForgotPasswordUseCase(AuthRepository authenticationRepository,
      ForgotPasswordService forgotService, SessionRepository sessionRepository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAuthRepository(authenticationRepository,
        forgotService, sessionRepository));
  }
}
