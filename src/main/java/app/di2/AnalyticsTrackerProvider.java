package app.di2;

import android.content.Context;

import com.callebex.socialmedia.refactor.manager.analytics.AnalyticsManager;

import dagger.internal.Preconditions;

import app.links.AttachmentHelper2;

import inject.DependencyFactory;

public final class AnalyticsTrackerProvider implements DependencyFactory {
  /**
   * Returns an AttachmentHelper2 from AppModule.createAnalyticsTracker; it needs both a Context
   * and the AnalyticsManager.
   */
  public static AttachmentHelper2 provideAnalyticsTracker(Context context, AnalyticsManager analyticsService) {
    return Preconditions.d(AppModule.INSTANCE.createAnalyticsTracker(context, analyticsService));
  }
}
