/*
 * Supplies the AnalyticsManager from AppModule.createAnalyticsManager, failing with a
 * NullPointerException if that factory returns null.
 */
package app.di2;

import com.callebex.socialmedia.refactor.manager.analytics.AnalyticsManager;

import dagger.internal.Preconditions;

public final class AnalyticsManagerProvider {
  public static AnalyticsManager provideAnalyticsManager() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createAnalyticsManager());
  }
}
