/*
 * Stores the given screen timer and analytics manager straight into fields of a
 * BaseFragmentRefactored instance, with no checks, so null values are stored as passed.
 */
package com.callebex.socialmedia.refactor.ui;

import com.callebex.socialmedia.refactor.manager.analytics.AnalyticsManager;
import com.callebex.socialmedia.refactor.manager.analytics.ScreenTimer;

public final class BaseFragmentFieldInjector {
  public static void setTracker(BaseFragmentRefactored instance, ScreenTimer screenTimer) {
    instance.loadScreenManager = screenTimer;
  }

  public static void setAnalyticsManager(BaseFragmentRefactored instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
