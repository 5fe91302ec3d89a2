/*
 * Wraps the SessionService into a SessionRepository through ServiceModule.provideSessionService;
 * SessionUseCaseProvider and ForgotPasswordUseCaseProvider both take that repository, and null
 * throws.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.session.SessionRepository;
import com.callebex.socialmedia.refactor.api.session.SessionService;

import dagger.internal.Preconditions;

public final class SessionDataSourceProvider {
  public static SessionRepository provideSessionDataSource(SessionService sessionService) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSessionService(sessionService));
  }
}
