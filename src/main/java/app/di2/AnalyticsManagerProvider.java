package app.di2;

import com.callebex.socialmedia.refactor.manager.analytics.AnalyticsManager;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

public final class AnalyticsManagerProvider implements DependencyFactory {
  /**
   * Takes no inputs; each call asks AppModule for the AnalyticsManager.
   */
  public static AnalyticsManager provideAnalyticsManager() {
    return Preconditions.d(AppModule.INSTANCE.createAnalyticsManager());
  }
}
