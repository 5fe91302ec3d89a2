package app.di2;

import com.callebex.socialmedia.refactor.manager.analytics.AnalyticsManager;
import com.callebex.socialmedia.refactor.manager.analytics.ScreenTimer;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

public final class AnalyticsReporterProvider implements DependencyFactory {
  /**
   * Returns a ScreenTimer from AppModule.createAnalyticsReporter, which needs the AnalyticsManager
   * passed in.
   */
  public static ScreenTimer provideAnalyticsReporter(AnalyticsManager analyticsManager) {
    return Preconditions.d(AppModule.INSTANCE.createAnalyticsReporter(analyticsManager));
  }
}
