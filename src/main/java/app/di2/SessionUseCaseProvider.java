package app.di2;

import com.callebex.socialmedia.refactor.api.session.SessionRepository;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

import app.api.EnvService;

public final class SessionUseCaseProvider implements DependencyFactory {
  /**
   * The EnvService made here is the type ErrorManagerProvider requires as its last argument.
   */
  public static EnvService provideSessionUseCase(SessionRepository dataSource) {
    return Preconditions.d(RepositoryModule.INSTANCE.provideSessionRepository(dataSource));
  }
}
