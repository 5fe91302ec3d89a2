/*
 * Builds the WarningIconManager from the ErrorManager and a VerificationService through
 * AppModule.createWarningIconManager; ErrorManagerProvider supplies the ErrorManager type, and a
 * null result throws a NullPointerException.
 */
package app.di2;

import com.callebex.socialmedia.refactor.manager.ErrorManager;
import com.callebex.socialmedia.refactor.manager.WarningIconManager;

import dagger.internal.Preconditions;

import app.api.VerificationService;

public final class WarningIconManagerProvider {
  public static WarningIconManager provideWarningIconManager(ErrorManager errorManager,
      VerificationService verificationService) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createWarningIconManager(errorManager,
        verificationService));
  }
}
