/*
 * Builds the ScreenTimer by passing the given AnalyticsManager to
 * AppModule.createAnalyticsReporter; checkNotNullFromProvides throws a NullPointerException
 * instead of returning a null result.
 */
package app.di2;

import com.callebex.socialmedia.refactor.manager.analytics.AnalyticsManager;
import com.callebex.socialmedia.refactor.manager.analytics.ScreenTimer;

import dagger.internal.Preconditions;

public final class AnalyticsReporterProvider {
  public static ScreenTimer provideAnalyticsReporter(AnalyticsManager analyticsManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createAnalyticsReporter(analyticsManager));
  }
}
