/*
 * Turns a SessionRepository into an EnvService through RepositoryModule.provideSessionRepository;
 * ErrorManagerProvider takes that EnvService type, and null throws.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.session.SessionRepository;

import dagger.internal.Preconditions;

import app.api.EnvService;

public final class SessionUseCaseProvider {
  public static EnvService provideSessionUseCase(SessionRepository dataSource) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSessionRepository(dataSource));
  }
}
