/*
 * Creates the ErrorManager from an ErrorMapper, an AnalyticsManager, LocalStorage and an
 * EnvService through AppModule.createErrorManager, rejecting a null result.
 */
package app.di2;

import com.callebex.socialmedia.data.LocalStorage;
import com.callebex.socialmedia.refactor.manager.ErrorManager;
import com.callebex.socialmedia.refactor.manager.analytics.AnalyticsManager;

import dagger.internal.Preconditions;

import app.links.ErrorMapper;

import app.api.EnvService;

public final class ErrorManagerProvider {
  /**
   * ErrorLoggerProvider supplies the ErrorMapper type used here, and SessionUseCaseProvider
   * supplies the EnvService type.
   */
  public static ErrorManager provideErrorManager(ErrorMapper errorLogger, AnalyticsManager analyticsManager,
      LocalStorage localStorage, EnvService verificationService) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createErrorManager(errorLogger,
        analyticsManager, localStorage,
        verificationService));
  }
}
