/*
 * Produces an AttachmentHelper2 from the Context and the AnalyticsManager through
 * AppModule.createAnalyticsTracker, and Dagger's provides check throws when that factory yields
 * null.
 */
package app.di2;

import android.content.Context;

import com.callebex.socialmedia.refactor.manager.analytics.AnalyticsManager;

import dagger.internal.Preconditions;

import app.links.AttachmentHelper2;

public final class AnalyticsTrackerProvider {
  public static AttachmentHelper2 provideAnalyticsTracker(Context context, AnalyticsManager analyticsService) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createAnalyticsTracker(context, analyticsService));
  }
}
